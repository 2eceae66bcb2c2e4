package ai.prinolix.photoeditor.framework.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges a Glide load into a suspending call by resuming with the ready bitmap. A failed load
 * cancels the call, so it ends instead of waiting forever.
 */
class BitmapTarget(private val continuation: CancellableContinuation<Bitmap>): CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.cancel()
    }

    /**
     * Nothing to release; the bitmap is handed over to the coroutine.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
