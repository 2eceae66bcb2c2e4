/*
 * Adds pinch-zoom, pan and double-tap reset to any composable by keeping scale and x/y offsets in
 * remembered state and drawing them through graphicsLayer. Pinch and pan events go through
 * zoomableGestureScope, which writes scale and the offsets directly. A double tap drives an
 * Animatable back to 1, and a snapshotFlow collector copies each animated value into scale and
 * re-clamps the offsets as it goes. Because gestures never update the Animatable, it has to be
 * snapped to the current scale before each reset animation.
 */
package ai.prinolix.photoeditor.framework.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

/**
 * Adds Pan and Zoom gesture support to Composable.
 *
 * @param panFactorX Factor used to limit pan in x axis.
 * @param panFactorY Factor used to limit pan in y axis.
 *
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.zoomable(
    panFactorX: State<Number>,
    panFactorY: State<Number>
): Modifier = composed {
    val scope = rememberCoroutineScope()
    val scale = remember { mutableStateOf(value = 1f) }
    val offsetX = remember { mutableStateOf(value = 0f) }
    val offsetY = remember { mutableStateOf(value = 0f) }
    // Starts at 1 and falls behind scale during pinches, since only the double-tap handler moves
    // it.
    val animatedScale = remember { Animatable(scale.value) }

    // Mirrors the animated scale into the gesture state and keeps the offsets in bounds.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { animatedScale.value }.collect { value ->
            scale.value = value
            // The pan bound shrinks with scale: with panFactorX 100, scale 2 gives factor 100 and
            // scale 1 gives 0, so the offsets are re-clamped against a shrinking bound as the
            // zoom-out plays.
            offsetX.value = clampOffset(
                value = offsetX.value,
                factor = (value - 1f) * panFactorX.value.toFloat()
            )
            offsetY.value = clampOffset(
                value = offsetY.value,
                factor = (value - 1f) * panFactorY.value.toFloat()
            )
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    // combinedClickable requires an onClick, so an empty one is passed, and a null indication
    // means taps show no ripple.
    this
        .combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onDoubleClick = {
                // Animates back to the unzoomed state.
                scope.launch {
                    // Without this snap, the animation would start from the stale Animatable value
                    // and the scale would jump.
                    animatedScale.snapTo(scale.value)
                    animatedScale.animateTo(1f)
                }
            },
            onClick = {}
        )
        .pointerInput(key1 = Unit) {
            // Keyed on Unit, so the detector is never restarted, and it reads the pan factors
            // through State on each event.
            zoomableGestureScope(panFactorX, panFactorY, scale, offsetX, offsetY)
        }
        .graphicsLayer(
            scaleX = scale.value,
            scaleY = scale.value,
            translationX = offsetX.value,
            translationY = offsetY.value
        )
}
