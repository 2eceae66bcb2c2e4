/*
 * Helpers for rounded-rectangle geometry, plus packing of a float and a boolean into one long,
 * with a comparator that works on the packed form.
 */
package ai.prinolix.photoeditor.gallery;

import androidx.compose.ui.geometry.a;
import androidx.compose.ui.geometry.f;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryGeometryKt {
    public static final f uniformRoundRect(float topStart, float topEnd, float bottomEnd, float bottomStart, long cornerRadius) {
        // cornerRadius is split with a.b and a.c and repacked by packFloatPair, and the single
        // result is used for all four corner arguments.
        long radius = ai.prinolix.photoeditor.framework.ui.UiUtilsKt.packFloatPair(a.b(cornerRadius), a.c(cornerRadius));
        return new f(topStart, topEnd, bottomEnd, bottomStart, radius, radius, radius, radius);
    }

    // The float goes into the high 32 bits, the flag into the low 32 bits.
    public static final long packFloatAndFlag(float value, boolean flag) {
        // Example: 1.0f with flag true gives 0x3F800000_00000001. The mask keeps the flag in the
        // low word only.
        return (((long) Float.floatToIntBits(value)) << 32) | (((long) (flag ? 1 : 0)) & 4294967295L);
    }

    public static final float unpackFloat(long packedValue) {
        // The arithmetic shift may fill the top with sign copies, but the cast to int drops them,
        // leaving the float's bits.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static final boolean unpackFlag(long packedValue) {
        return ((int) (packedValue & 4294967295L)) != 0;
    }

    // Flagged values sort first; otherwise the floats are compared.
    public static final int compareFloatAndFlag(long packedValue1, long packedValue2) {
        boolean flag1 = unpackFlag(packedValue1);
        boolean flag2 = unpackFlag(packedValue2);
        if (flag1 != flag2) {
            return flag1 ? -1 : 1;
        }
        // signum turns any difference into -1, 0 or 1, so small differences still give ±1 rather
        // than truncating to 0. A NaN difference becomes 0 and counts as equal.
        return (int) Math.signum(unpackFloat(packedValue1) - unpackFloat(packedValue2));
    }

    public static final boolean isUniformRect(f roundRect) {
        Intrinsics.checkNotNullParameter(roundRect, "<this>");
        // True only when a.b(roundRect.e) equals all seven other values: a.c(e) and both a.b and
        // a.c of f, g_3 and h. A NaN fails every comparison and yields false.
        return ((a.b(roundRect.e) > a.c(roundRect.e) ? 1 : (a.b(roundRect.e) == a.c(roundRect.e) ? 0 : -1)) == 0) && ((a.b(roundRect.e) > a.b(roundRect.f) ? 1 : (a.b(roundRect.e) == a.b(roundRect.f) ? 0 : -1)) == 0) && ((a.b(roundRect.e) > a.c(roundRect.f) ? 1 : (a.b(roundRect.e) == a.c(roundRect.f) ? 0 : -1)) == 0) && ((a.b(roundRect.e) > a.b(roundRect.g_3) ? 1 : (a.b(roundRect.e) == a.b(roundRect.g_3) ? 0 : -1)) == 0) && ((a.b(roundRect.e) > a.c(roundRect.g_3) ? 1 : (a.b(roundRect.e) == a.c(roundRect.g_3) ? 0 : -1)) == 0) && ((a.b(roundRect.e) > a.b(roundRect.h) ? 1 : (a.b(roundRect.e) == a.b(roundRect.h) ? 0 : -1)) == 0) && (a.b(roundRect.e) == a.c(roundRect.h) ? 1 : 0) != 0;
    }
}
