/*
 * Starts a new StringBuilder with the given text; a null value appends "null".
 */
package ai.prinolix.ads;

public final class StringBuilderFactory {
    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }
}
