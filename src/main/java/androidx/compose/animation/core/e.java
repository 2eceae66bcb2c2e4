/*
 * Integer helpers that treat 0 as invalid and throw NullPointerException for it. For example, c(5)
 * returns 4, and d(3) copies the first three values of the table, giving {1, 2, 3}.
 */
package androidx.compose.animation.core;

public final class e {
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};

    public static int a(int i, int other) {
        if (i == 0 || other == 0) {
            throw null;
        }
        return i - other;
    }

    public static boolean b(int i, int other) {
        if (i == 0) {
            throw null;
        }
        return i == other;
    }

    public static int c(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int[] d(int n) {
        int[] result = new int[n];
        // n above 17 makes arraycopy throw, and a negative n fails when the array is allocated.
        System.arraycopy(a, 0, result, 0, n);
        return result;
    }
}
