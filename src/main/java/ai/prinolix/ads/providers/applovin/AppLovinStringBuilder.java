/*
 * Appends two strings to an existing builder and returns everything it now holds as text.
 */
package ai.prinolix.ads.providers.applovin;

public final class AppLovinStringBuilder {
    public static String appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
