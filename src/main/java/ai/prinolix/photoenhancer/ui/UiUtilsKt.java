/*
 * Small stateless helpers: converting a dimension resource to a density-scaled float, finding the
 * class attached to a serial descriptor, and linear interpolation.
 */
package ai.prinolix.photoenhancer.ui;

import android.content.Context;

import androidx.compose.ui.platform.p0;

import kotlinx.serialization.internal.h1;

public final class UiUtilsKt {
    public static final float getDimenAsDp(int $this$getDimenAsDp, androidx.compose.runtime.h $composer) {
        Context context = (Context) $composer.m(androidx.compose.ui.platform.y.b_3);
        androidx.compose.ui.unit.b density = (androidx.compose.ui.unit.b) $composer.m(p0.e_3);
        // getDimension returns pixels, so dividing by the density value scales it down; for
        // example 48 px at density 3.0 gives 16.
        return context.getResources().getDimension($this$getDimenAsDp) / density.getDensity();
    }

    public static final kotlin.reflect.b getSerialClass(kotlinx.serialization.descriptors.e $this$serialName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$serialName, "<this>");
        // A descriptor of type descriptors.b yields its b field directly.
        if ($this$serialName instanceof kotlinx.serialization.descriptors.b) {
            return ((kotlinx.serialization.descriptors.b) $this$serialName).b;
        } else {
            // An h1 instance is unwrapped through its a_5 field and checked again, so nested
            // wrappers are followed until a match is found or null is returned.
            if ($this$serialName instanceof h1) {
                return getSerialClass(((h1) $this$serialName).a_5);
            } else {
                return null;
            }
        }
    }

    public static final float lerp(float start, float stop, float fraction) {
        // Example: start 10, stop 20, fraction 0.25 gives 0.25 × 20 + 0.75 × 10 = 12.5; fractions
        // outside 0 to 1 extrapolate rather than clamp.
        return fraction * stop + (1 - fraction) * start;
    }
}
