/*
 * joinFour concatenates four strings. appendLong adds a number and trailing text to a builder and
 * returns the builder's whole content.
 */
package ai.prinolix.ads.loggers;

public final class LogFormatter {
    public static String joinFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendLong(StringBuilder builder, long value, String trailing) {
        builder.append(value);
        builder.append(trailing);
        return builder.toString();
    }
}
