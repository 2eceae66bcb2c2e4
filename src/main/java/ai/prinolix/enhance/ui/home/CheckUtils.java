/*
 * Small checks and conversions: two ints packed into a long, null checks on one value or an array
 * prefix, and a duration conversion between two units.
 */
package ai.prinolix.enhance.ui.home;

import kotlin.jvm.internal.Intrinsics;

import ai.prinolix.photoeditor.framework.ReleaseConsumer;

public class CheckUtils {
    public static final long packInts(int val1, int val2) {
        androidx.compose.ui.unit.g.a companion = androidx.compose.ui.unit.g.b;
        long bits1 = val1;
        // Without the mask a negative val2 would sign-extend over the high half; packInts(1, -1)
        // gives 0x00000001FFFFFFFF.
        long bits2 = val2 & 0xffffffffL;
        return (bits1 << 32) | bits2;
    }

    public static Object requireNonNullAt(Object obj, int index) {
        if (obj == null) throw new NullPointerException(ReleaseConsumer.buildString(20, "at index ", index));
        return obj;
    }

    public static Object[] requireNonNullElements(Object[] objects, int length) {
        // Only the first length entries are checked; the first null throws, and otherwise the same
        // array is returned.
        for (int i = 0; i < length; i++) {
            requireNonNullAt(objects[i], i);
        }
        return objects;
    }

    public static final long convertDuration(long it, kotlin.time.d ourUnit, kotlin.time.d targetUnit) {
        Intrinsics.checkNotNullParameter(ourUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.a.convert(it, ourUnit.a);
    }
}
