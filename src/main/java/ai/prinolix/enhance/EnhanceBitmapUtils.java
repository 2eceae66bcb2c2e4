/*
 * Creates a bitmap of a given size, choosing the creation call by platform version, and wraps it
 * in androidx.compose.ui.graphics.d. It also feeds a value through the function returned by a
 * converter and passes the result to m.c.
 */
package ai.prinolix.enhance;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.compose.animation.core.c1;
import androidx.compose.animation.core.l;
import androidx.compose.animation.core.m;
import androidx.compose.ui.graphics.colorspace.d;
import androidx.compose.ui.graphics.colorspace.j;
import androidx.compose.ui.graphics.e;
import androidx.compose.ui.graphics.k;
import androidx.compose.ui.graphics.w;

import kotlinx.coroutines.g0;

public final class EnhanceBitmapUtils {

    public static final g0 appScope = new g0();

    public static w createBitmap2(int width, int height) {
        j colorSpace = d.d_3;
        // Both values are computed on every call, but colorSpace is used only on the API 26+ path
        // and bitmapConfig only on the older one.
        Bitmap.Config bitmapConfig = e.c(0);

        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bitmap = k.a.a(width, height, 0, true, colorSpace);
        } else {
            // The older path gets alpha switched on explicitly after creation, while the newer
            // call is passed true directly.
            bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig);
            bitmap.setHasAlpha(true);
        }
        return new androidx.compose.ui.graphics.d(bitmap);
    }

    public static l toAnimationSpec(c1 converter, Object value) {
        return m.c((l) converter.a().invoke(value));
    }
}
