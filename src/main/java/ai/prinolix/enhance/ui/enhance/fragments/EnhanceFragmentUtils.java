/*
 * Static helpers: a quality-index remap, a null check on a composable target before a composer
 * call, and a mapping of the letters L, M, Q, H to 1 through 4.
 */
package ai.prinolix.enhance.ui.enhance.fragments;

import kotlin.jvm.internal.Intrinsics;

public final class EnhanceFragmentUtils {
    /**
     * Mapping is 1 to 1, 2 to 0, 3 to 3 and 4 to 2.
     */
    public static int mapQualityIndex(int index) {
        // Any other index unboxes null and throws a NullPointerException.
        return index == 1 ? 1 : (index == 2 ? 0 : (index == 3 ? 3 : (index == 4 ? 2 : null)));
    }

    public static void updateComposable(Number value, androidx.compose.ui.f target, String title, androidx.compose.runtime.h composer, int key) {
        value.intValue();
        // title is the parameter name reported if target is null.
        Intrinsics.checkNotNullParameter(target, title);
        composer.w(key);
    }

    public static int parseErrorCorrectionLevel(String code) {
        // Matching is exact and case-sensitive, so "l" or " L" ends in the
        // IllegalArgumentException.
        if (code == null) throw new NullPointerException("Name is null");
        if (code.equals("L")) return 1;
        if (code.equals("M")) return 2;
        if (code.equals("Q")) return 3;
        if (code.equals("H")) return 4;

        throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel." + (code));
    }
}
