package ai.prinolix.photoeditor.framework.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CompletableDeferred

/**
 * Sets the visibility of this view to [View.VISIBLE] if [visible] is true, else [View.GONE].
 */
fun View.setVisibilityFromBoolean(visible: Boolean?) {
    // A null value counts as false, so the view becomes GONE. INVISIBLE is never set.
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

/**
 * Packs this float pair ([first] and [second]) into a [Long], [first] in the high 32 bits.
 * @return This packed pair as [Long].
 */
fun packFloatPair(first: Float, second: Float): Long {
    // Example: 1f has bits 0x3F800000 and 2f has 0x40000000, so packFloatPair(1f, 2f) is
    // 0x3F80000040000000.
    val high = first.toBits().toLong()
    // The mask is needed because a negative float's bits sign-extend in toLong(). Without it the
    // upper 32 bits would fill with ones and corrupt the high half.
    val low = second.toBits().toLong() and 0xFFFFFFFFL
    return low or (high shl 32)
}

/** Builds a [CompositionContext] from the current composer. */
@OptIn(InternalComposeApi::class)
@Composable
fun buildCompositionContext(): CompositionContext = currentComposer.buildContext()

/**
 * Declared as Unit but always throws, so callers can use it as a statement.
 */
fun throwInvalidApplier(): Unit = throw IllegalStateException("Invalid applier")

/**
 * A null parent means this deferred is not cancelled along with any outer job.
 */
fun <T> createJob(): CompletableDeferred<T> = CompletableDeferred(null)
