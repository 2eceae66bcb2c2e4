/*
 * Glide request listener that copies the loaded drawable's intrinsic height and width into two
 * Compose states, so the caller can size content to the image.
 */
package ai.prinolix.photoeditor.framework.ui.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class DrawableSizeListener(
    private val heightState: MutableState<Float>,
    private val widthState: MutableState<Float>
) : RequestListener<Any> {
    override fun onResourceReady(
        resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // The cast expects a Drawable resource; any other resource type throws ClassCastException
        // here.
        resource as Drawable
        heightState.value = resource.intrinsicHeight.toFloat()
        widthState.value = resource.intrinsicWidth.toFloat()
        // Returning false lets Glide carry on and deliver the resource to its target, and failures
        // also return false so that Glide's normal handling runs.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean
    ) = false
}
