/*
 * Shows an image through the image loader with drag panning and double-tap zoom. A
 * DrawableSizeListener on the request writes into two remembered size states. The zoomable
 * modifier passes those states, with the scale and offset states, to ZoomStateSyncer for as long
 * as it is composed. The graphics layer reads scale and offsets, drags add to the offsets, and
 * DoubleTapZoomHandler works on the shared Animatable and scale. clampOffset keeps a value within
 * a symmetric bound, so 5 with bound 3 gives 3.
 */
package ai.prinolix.photoeditor.framework.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import kotlin.ranges.coerceIn

@Composable
internal fun ZoomableImage(
    modifier: Modifier = Modifier,
    image: Any,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Both sizes start at 0 until the drawable loads. Until then every offset bound is 0.
    val width = remember { mutableStateOf(0f) }
    val height = remember { mutableStateOf(0f) }

    // A new listener is built on each composition, but it writes into the same remembered states.
    val sizeListener = DrawableSizeListener(
        heightState = width,
        widthState = height
    )

    // The zoom modifier goes on the loaded image itself, so scale and pan act on the picture with
    // no extra container.
    GlideImage(
        imageModel = { image },
        modifier = modifier.zoomable(height, width),
        requestListener = { sizeListener },
        imageOptions = ImageOptions(contentScale = contentScale)
    )
}

/** Keeps this offset within [-bound, bound]; a null bound clamps it to zero. */
internal fun Float.clampOffset(bound: Float?): Float = coerceIn(-(bound ?: 0f), bound ?: 0f)

/** The named-argument form ZoomableModifier and zoomableGestureScope call. */
internal fun clampOffset(value: Float, factor: Float): Float = value.clampOffset(factor)

@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.zoomable(width: MutableState<Float>, height: MutableState<Float>): Modifier = composed {
    // Passed to DoubleTapZoomHandler, since a click callback is not a suspend function and cannot
    // drive the Animatable directly.
    val scope = rememberCoroutineScope()
    // The block form of graphicsLayer reads these states at draw time, so pans and scale changes
    // redraw the layer without recomposing.
    val scale = remember { mutableStateOf(1f) }
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }

    // Shared with ZoomStateSyncer and DoubleTapZoomHandler, alongside scale.
    val scaleAnimatable = remember { Animatable(1f) }

    // Keyed on Unit, so syncing starts once and is cancelled when this leaves composition.
    LaunchedEffect(Unit) {
        ZoomStateSyncer(scaleAnimatable, width, height, scale, offsetX, offsetY).sync()
    }

    graphicsLayer {
        this.scaleX = scale.value
        this.scaleY = scale.value
        this.translationX = offsetX.value
        this.translationY = offsetY.value
    }.pointerInput(Unit) {
        // Only panning is applied; pinch zoom and rotation are ignored. Pan offsets are not
        // clamped here, only when the scale changes.
        detectTransformGestures { _, pan, _, _ ->
            offsetX.value += pan.x
            offsetY.value += pan.y
        }
    }.combinedClickable(
        onClick = NoOpCallback,
        onDoubleClick = DoubleTapZoomHandler(scope, scaleAnimatable, scale)
    )
}
