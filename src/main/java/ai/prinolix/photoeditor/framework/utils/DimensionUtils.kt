/*
 * Screen-unit helpers plus two intent launchers. Every pixel conversion except valueInPixels goes
 * through dpToPx, which multiplies by the system Resources density rather than a context's. The
 * Float and Int dp extensions are shorthands for it. valueInPixels uses Compose's LocalDensity
 * instead, so it can only be read during composition.
 */
package ai.prinolix.photoeditor.framework.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import ai.prinolix.photoeditor.core.utils.openUrl
import ai.prinolix.photoeditor.framework.utils.DimensionUtils.dpToPx
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Written from its callers (compare views and the settings actions): dp conversion with the
 * system density, a mail composer with a subject and a link opener.
 */
object DimensionUtils {

    /**
     * At density 2.75, 16 dp gives 44 px; the result stays a Float and is not rounded.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Opens the mail apps with the given subject; no recipient is set. */
    @JvmStatic
    fun composeEmail(context: Context, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) = context.openUrl(url)
}

fun Float.dpToPx(): Float = dpToPx(this)

/**
 * Returns pixels as a plain Float, not a Compose Dp, so 8.dp here is already a pixel count.
 */
val Float.dp: Float get() = dpToPx(this)

val Int.dp: Float get() = dpToPx(this.toFloat())

/** Fits the bitmap into the box, keeping its aspect ratio (BitmapUtils.scaleDown). */
fun Bitmap.resize(maxWidth: Int, maxHeight: Int): Bitmap = BitmapUtils.scaleDown(this, maxWidth, maxHeight)

/** This size in pixels on the current screen (the enhance dialog's image request). */
val Dp.valueInPixels: Float
    @Composable get() = with(LocalDensity.current) { toPx() }
