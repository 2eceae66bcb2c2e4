/*
 * Builds a StringBuilder holding the input string, then the load id, then the loaded-at string.
 */
package ai.prinolix.enhance.ui.states.ads;

public final class AdsStringBuilders {
    public static StringBuilder concat(String inputString, int loadId, String loadedAtString) {
        return new StringBuilder().append(inputString).append(loadId).append(loadedAtString);
    }
}
