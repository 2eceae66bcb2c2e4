/*
 * Mirrors the zoom animation into the scale state and passes both pan offsets through clampOffset
 * with limits that depend on that scale.
 */
package ai.prinolix.photoeditor.framework.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

internal class ZoomStateSyncer(
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val widthScale: State<Number>,
    private val heightScale: State<Number>,
    private val scale: MutableState<Float>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) {
    /**
     * Does not return while collection runs, because snapshotFlow never completes. Each new
     * animatable value updates scale and then both offsets.
     */
    suspend fun sync() {
        snapshotFlow { scaleAnimatable.value }.collect { value ->
            scale.value = value
            // The limit grows with zoom. At scale 2 with a widthScale of 300 it is (2-1)*300 =
            // 300, and at scale 1 it is 0.
            with((scale.value - 1) * widthScale.value.toFloat()) {
                offsetX.value = offsetX.value.clampOffset(this)
            }
            with((scale.value - 1) * heightScale.value.toFloat()) {
                offsetY.value = offsetY.value.clampOffset(this)
            }
        }
    }
}
