/*
 * Draws an image source in Compose, picking one of three w0 calls by the runtime type of source
 * and throwing IllegalArgumentException for any other type. The $default bit mask selects
 * fallbacks for the omitted optional arguments. Each branch repacks the $changed bits into new
 * positions for its callee and brackets the call with a pair of composer calls keyed by its own
 * constant. At the end, if the composer returns a non-null scope, a j object capturing the
 * arguments is handed to it.
 */
package ai.prinolix.onboarding.ui;

import androidx.compose.foundation.w0;
import androidx.compose.runtime.p1;
import androidx.compose.ui.graphics.t;
import androidx.compose.ui.graphics.w;

import com.skydoves.landscapist.j;

public final class ComposeImageRenderer {

    public static final void renderImage(Object source, androidx.compose.ui.f modifier, androidx.compose.ui.a alignment, androidx.compose.ui.layout.d contentScale, String contentDescription, t colorFilter, float alpha, androidx.compose.runtime.h composer, int $changed, int $default) {
        String description;
        androidx.compose.ui.layout.d scale;
        t filter;
        float imageAlpha;

        // These Kotlin null checks run before composer.g, so a null source, modifier or alignment
        // throws before any composer call is made.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alignment, "alignment");
        androidx.compose.runtime.h currentComposer = composer.g(-1847529278);
        // Bit 8 means contentScale was omitted and d.a.b is used; bits 16, 32 and 64 likewise fall
        // back to a null description, a null filter and alpha 1.0f. For example, $default = 72 (8
        // | 64) gives the default scale and alpha 1.0f but keeps the caller's description and
        // filter.
        if (($default & 8) != 0) {
            scale = androidx.compose.ui.layout.d.a.b;
        } else {
            scale = contentScale;
        }
        if (($default & 16) != 0) {
            description = null;
        } else {
            description = contentDescription;
        }
        if (($default & 32) != 0) {
            filter = null;
        } else {
            filter = colorFilter;
        }
        if (($default & 64) != 0) {
            imageAlpha = 1.0f;
        } else {
            imageAlpha = alpha;
        }
        if (source instanceof w) {
            currentComposer.w(-1847528999);
            w bitmap = (w) source;
            // Shifting and masking moves the $changed bits into new positions; for example,
            // $changed = 16 becomes 128 through the 896 mask, no other mask keeps it, and with the
            // constant 8 the packed value is 136.
            int shiftedChanged = $changed << 3;
            w0.c(bitmap, description, modifier, alignment, scale, imageAlpha, filter, 0, currentComposer, (458752 & ($changed >> 3)) | (57344 & shiftedChanged) | (($changed >> 9) & 112) | 8 | (shiftedChanged & 896) | (shiftedChanged & 7168) | (3670016 & shiftedChanged), 128);
            currentComposer.M();
        } else if (source instanceof androidx.compose.ui.graphics.vector.c) {
            currentComposer.w(-1847528719);
            androidx.compose.ui.graphics.vector.c vector = (androidx.compose.ui.graphics.vector.c) source;
            int shiftedChanged = $changed << 3;
            // The vector branch packs the same masks but leaves out the extra 8 that the other two
            // branches add.
            w0.b(vector, description, modifier, alignment, scale, imageAlpha, filter, currentComposer, (458752 & ($changed >> 3)) | (57344 & shiftedChanged) | (($changed >> 9) & 112) | (shiftedChanged & 896) | (shiftedChanged & 7168) | (3670016 & shiftedChanged), 0);
            currentComposer.M();
        } else if (source instanceof androidx.compose.ui.graphics.painter.c) {
            currentComposer.w(-1847528438);
            androidx.compose.ui.graphics.painter.c painter = (androidx.compose.ui.graphics.painter.c) source;
            int shiftedChanged = $changed << 3;
            w0.a(painter, description, modifier, alignment, scale, imageAlpha, filter, currentComposer, (458752 & ($changed >> 3)) | (57344 & shiftedChanged) | (($changed >> 9) & 112) | 8 | (shiftedChanged & 896) | (shiftedChanged & 7168) | (3670016 & shiftedChanged), 0);
            currentComposer.M();
        } else {
            currentComposer.w(-1847528167);
            currentComposer.M();
            throw new IllegalArgumentException("Wrong source was used: " + source + ", The source should be one of ImageBitmap, ImageVector, or Painter.");
        }
        p1 scope = currentComposer.j();
        if (scope != null) {
            // The captured j gets the resolved scale, description, filter and alpha rather than
            // the raw arguments, together with the original $changed and $default.
            scope.a(new j(source, modifier, alignment, scale, description, filter, imageAlpha, $changed, $default));
        }
    }
}
