/*
 * A stateless singleton that serves as a Play services failure listener and also holds small
 * unrelated helpers, marked @JvmStatic so Java callers reach them as static methods. The helpers
 * share no state with each other or with the listener, so they can be called in any order.
 */
package ai.prinolix.analytics.utils

import android.graphics.Canvas

import androidx.compose.animation.core.b
import androidx.compose.animation.core.e1
import androidx.compose.ui.graphics.e
import androidx.compose.ui.graphics.p
import androidx.compose.ui.graphics.w

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.common.internal.MobileVisionBase

import java.util.Locale

object ModelPreloadFailureListener : OnFailureListener {

    // Float animatable with a visibility threshold of 0.01
    @JvmStatic
    fun createFloatAnimatable(initialValue: Float): b<Float, *> {
        return b(initialValue, e1.a_5, 0.01f)
    }

    // Wraps the image's bitmap in a compose canvas
    @JvmStatic
    fun createCanvas(image: w): p {
        val canvas = androidx.compose.ui.graphics.b()
        canvas.a_5 = Canvas(e.a(image))
        return canvas
    }

    @JvmStatic
    fun arrayIterator(array: Array<Any?>): Iterator<Any?> = kotlin.jvm.internal.b(array)

    /**
     * The cast throws ClassCastException if the receiver's field holds any other type.
     */
    @JvmStatic
    fun androidx.compose.ui.text.intl.c.toJavaLocale(): Locale =
        (this.a as androidx.compose.ui.text.intl.a).a

    /**
     * Only logs; the exception is not rethrown.
     */
    override fun onFailure(exception: Exception) {
        MobileVisionBase.e.e("MobileVisionBase", "Error preloading model resource", exception)
    }
}
