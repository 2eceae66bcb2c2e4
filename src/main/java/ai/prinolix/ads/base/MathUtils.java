/*
 * Adds four ints; a sum past Integer.MAX_VALUE wraps around to negative.
 */
package ai.prinolix.ads.base;

public final class MathUtils {
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
