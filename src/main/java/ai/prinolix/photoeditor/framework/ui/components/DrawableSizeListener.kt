package ai.prinolix.photoeditor.framework.ui.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.request.g

internal class DrawableSizeListener(
    private val heightState: MutableState<Float>,
    private val widthState: MutableState<Float>
) : g<Drawable> {
    /**
     * Stores the intrinsic size into the two states. It is -1 for drawables that have none.
     */
    override fun a(resource: Drawable): Boolean {
        heightState.value = resource.intrinsicHeight.toFloat()
        widthState.value = resource.intrinsicWidth.toFloat()
        return false
    }

    override fun b() {
    }
}
