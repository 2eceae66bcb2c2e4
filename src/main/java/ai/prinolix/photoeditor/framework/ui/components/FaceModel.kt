/*
 * Holds a face's bounds rectangle and bitmap with value equality, which is what the list's
 * selected check compares.
 */
package ai.prinolix.photoeditor.framework.ui.components

import android.graphics.Bitmap
import android.graphics.Rect

class FaceModel(
    val bounds: Rect?,
    val bitmap: Bitmap
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceModel) return false

        if (bounds != other.bounds) return false
        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable hashCode gives 0 for null bounds, so a face without bounds still hashes by its
        // bitmap.
        var result = bounds.hashCode()
        result = 31 * result + bitmap.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaceModel(rect=$bounds, bitmap=$bitmap)"
    }
}
