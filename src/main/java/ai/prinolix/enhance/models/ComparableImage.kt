/*
 * Pairs two bitmaps, held as before and after, in one value.
 */
package ai.prinolix.enhance.models

import android.graphics.Bitmap

data class ComparableImage(
    val before: Bitmap,
    val after: Bitmap
)
