/*
 * Appends three strings to the given builder and returns its whole text, including anything it
 * already held.
 */
package ai.prinolix.ads.base;

public final class StringAppender {
    public static String appendAll(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
