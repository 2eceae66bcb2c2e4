/*
 * multiplyAndAdd computes a*b+c+d, so 2,3,4,5 gives 6+4+5=15. buildMessage chains five values into
 * a new builder. appendParts adds four strings to an existing builder and returns nothing.
 */
package ai.prinolix.ads.base;

public final class TextBuilder {
    public static int multiplyAndAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static StringBuilder buildMessage(String message, int code, String reason, int attempt, String scope) {
        return new StringBuilder().append(message).append(code).append(reason).append(attempt).append(scope);
    }

    public static void appendParts(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
