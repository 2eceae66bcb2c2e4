/*
 * Draws a before/after comparison as two stacked images, the upper one clipped to a fraction of
 * the width, with a white line at the split. One gesture handler writes both remembered states,
 * the divider fraction and the zoom. Both images share one zoom layer, so they stay aligned while
 * zoomed.
 */
package ai.prinolix.photoeditor.framework.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Before and after images on top of each other: [before] shows left of a divider, [after] right
 * of it. A horizontal drag moves the divider and a pinch zooms both images up to [scaleFactor].
 * While [visible] is false only [after] shows.
 */
@Composable
fun CompareImage(
    modifier: Modifier = Modifier,
    before: Bitmap,
    after: Bitmap,
    visible: Boolean = true,
    scaleFactor: Float = 1f,
) {
    // Neither state is keyed, so the divider position and the zoom carry over when new bitmaps are
    // passed in.
    var fraction by remember { mutableStateOf(0.5f) }
    var zoom by remember { mutableStateOf(1f) }
    val beforeImage = remember(before) { before.asImageBitmap() }
    val afterImage = remember(after) { after.asImageBitmap() }
    BoxWithConstraints(
        modifier
            .clipToBounds()
            .pointerInput(scaleFactor) {
                // The block restarts when scaleFactor changes. Pan counts as a share of the width:
                // in a 400 px box, a 100 px drag to the right moves the divider from 0.5 to 0.75.
                detectTransformGestures { _, pan, gestureZoom, _ ->
                    fraction = (fraction + pan.x / size.width).coerceIn(0f, 1f)
                    // A scaleFactor below 1 is raised to 1, so the range never inverts; with
                    // scaleFactor 3, a 2x pinch from zoom 2 stops at 3.
                    zoom = (zoom * gestureZoom).coerceIn(1f, scaleFactor.coerceAtLeast(1f))
                }
            }
    ) {
        val zoomed = Modifier.graphicsLayer(scaleX = zoom, scaleY = zoom)
        Image(afterImage, null, Modifier.fillMaxSize().then(zoomed), contentScale = ContentScale.Fit)
        if (visible) {
            // The clip sits outside the zoom layer, so it is measured in unzoomed box coordinates
            // and stays lined up with the white line at any zoom.
            Image(
                beforeImage,
                null,
                Modifier
                    .fillMaxSize()
                    .drawWithContent { clipRect(right = size.width * fraction) { this@drawWithContent.drawContent() } }
                    .then(zoomed),
                contentScale = ContentScale.Fit
            )
            // Shifted 1 dp left so the 2 dp line is centred on the split: at 0.5 in a 300 dp box
            // it spans 149 to 151 dp.
            Box(
                Modifier
                    .offset(x = maxWidth * fraction - 1.dp)
                    .width(2.dp)
                    .fillMaxHeight()
                    .background(Color.White)
            )
        }
    }
}
