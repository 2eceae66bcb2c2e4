/*
 * Returns new StringBuilders, one seeded with a single char and one with three strings in order.
 */
package ai.prinolix.ads.loggers;

public final class StringBuilders {
    public static StringBuilder charBuilder(char value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder joinThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
