package ai.prinolix.photoeditor.framework.ui.components

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles zoom pan gestures to modify scale, offsetX and offsetY.
 *
 * @param panFactorX factor used to decide how far into x direction can the image pan
 * @param panFactorY factor used to decide how far into y direction can the image pan
 * @param scale current scaling factor
 * @param offsetX current x offset
 * @param offsetY current y offset
 */
internal suspend fun PointerInputScope.zoomableGestureScope(
    panFactorX: State<Number>,
    panFactorY: State<Number>,
    scale: MutableState<Float>,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>
) {
    detectTransformGestures(panZoomLock = false) { _, pan, zoom, _ ->
        scale.value = (scale.value * zoom).coerceIn(1f, 6f) // 1f to 6f
        // The pan bound grows with zoom. At scale 1 the factor is 0. At scale 3 with panFactorX
        // 100 it is 200.
        offsetX.value = clampOffset(
            value = offsetX.value + pan.x,
            factor = (scale.value - 1f) * panFactorX.value.toFloat()
        )
        offsetY.value = clampOffset(
            value = offsetY.value + pan.y,
            factor = (scale.value - 1f) * panFactorY.value.toFloat()
        )
    }
}
