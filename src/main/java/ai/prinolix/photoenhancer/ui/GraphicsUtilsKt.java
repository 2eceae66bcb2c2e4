/*
 * Static helpers of three kinds. Background builders chain a new androidx.compose.foundation.a
 * onto a receiver through F. Packers put a float's bits in the low 32 bits of a long under a tag
 * in the high bits. Serializer lookups try sources in order and then either fall back or throw.
 */
package ai.prinolix.photoenhancer.ui;

import ai.prinolix.ads.StringBuilderFactory;
import ai.prinolix.photoeditor.core.ui.bindings.BindingUtils;

import androidx.compose.ui.graphics.e0;
import androidx.compose.ui.graphics.j0;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.f1;

public class GraphicsUtilsKt {
    public static androidx.compose.ui.f backgroundWithBrush(androidx.compose.ui.f $this$backgroundWithBrush, androidx.compose.ui.graphics.n brush, j0 shape, float alpha, int mask) {
        // Mask bit 2 overrides the caller's shape with e0.a: mask 6 gives e0.a and alpha 1, while
        // mask 0 keeps both arguments.
        if ((mask & 2) != 0) {
            shape = e0.a;
        }
        // Bit 4 gives alpha 1; without it the caller's alpha stays.
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        // The shape check follows the defaults, so a null shape passes when bit 2 is set.
        Intrinsics.checkNotNullParameter($this$backgroundWithBrush, "<this>");
        Intrinsics.checkNotNullParameter(shape, "shape");
        return $this$backgroundWithBrush.F(new androidx.compose.foundation.a(null, brush, alpha, shape, 1));
    }

    public static final androidx.compose.ui.f backgroundColor(androidx.compose.ui.f $this$background, long color, j0 shape) {
        Intrinsics.checkNotNullParameter($this$background, "$this$background");
        Intrinsics.checkNotNullParameter(shape, "shape");
        return $this$background.F(new androidx.compose.foundation.a(new androidx.compose.ui.graphics.s(color), null, 0.0f, shape, 6));
    }

    public static androidx.compose.ui.f backgroundColorDefault(androidx.compose.ui.f $this$backgroundColorDefault, long color) {
        return backgroundColor($this$backgroundColorDefault, color, e0.a);
    }

    public static final long packDouble(double value) {
        // Narrows to float first, so digits beyond float precision are lost; 4294967296L sets only
        // bit 32 as the tag.
        return packWithFloat(4294967296L, (float) value);
    }

    public static final long packInt(int value) {
        // Ints above 2^24 may round in the float conversion: 16777217 packs as 16777216f.
        return packWithFloat(4294967296L, value);
    }

    public static final boolean isUnspecifiedType(long $this$isUnspecifiedType) {
        androidx.compose.ui.unit.k.a unitCompanion = androidx.compose.ui.unit.k.b;
        // Tests only bits 32 to 39: packInt(2) has bit 32 set and gives false, while 0L gives
        // true.
        return ($this$isUnspecifiedType & 0xff00000000L) == 0;
    }

    public static final long packWithFloat(long rawType, float value) {
        // The mask stops sign extension: for -1f the bits 0xBF800000 form a negative int, and
        // unmasked they would fill the upper 32 bits and erase rawType.
        long rawValue = rawType | (Float.floatToIntBits(value) & 4294967295L);
        androidx.compose.ui.unit.k.a unitCompanion = androidx.compose.ui.unit.k.b;
        return rawValue;
    }

    public static final kotlinx.serialization.b serializerOrThrow(androidx.datastore.preferences.protobuf.o $this$serializerOrThrow, kotlin.reflect.j type) {
        Intrinsics.checkNotNullParameter($this$serializerOrThrow, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        kotlinx.serialization.b result = SerializerLookup.find($this$serializerOrThrow, type, true);
        // Returns a non-null serializer or throws, with a message that includes kClass.b().
        if (result != null) {
            return result;
        }
        kotlin.reflect.b kClass = BindingUtils.asKClass(type);
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        throw new kotlinx.serialization.h(StringBuilderFactory.newStringBuilder("Serializer for class '").append(kClass.b()).append("' is not found.\nMark the class as @Serializable or provide the serializer explicitly.").toString());
    }

    public static final kotlinx.serialization.b serializerOrNull(kotlin.reflect.b $this$serializerOrNull) {
        Intrinsics.checkNotNullParameter($this$serializerOrNull, "<this>");
        kotlinx.serialization.b result = androidx.compose.ui.focus.v.c($this$serializerOrNull);
        // Falls back to f1.a only when androidx.compose.ui.focus.v.c returns null; if both miss,
        // the result is null.
        return result != null ? result : (kotlinx.serialization.b) f1.a.get($this$serializerOrNull);
    }
}
