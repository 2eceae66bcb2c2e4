/*
 * Toggles between plain and zoomed views: each call launches a coroutine that animates the scale
 * animatable to 1 or 2.
 */
package ai.prinolix.photoeditor.framework.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DoubleTapZoomHandler(
    private val scope: CoroutineScope,
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val scale: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Any scale above 1.2, such as 1.5, targets 1; at 1.0 or 1.1 the target is 2.
            val targetValue = if (scale.value > 1.2) 1f else 2f
            scaleAnimatable.animateTo(targetValue)
        }
    }
}
