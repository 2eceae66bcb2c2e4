/*
 * Draws a face picture from either a drawable resource id or any other image model. An Int goes
 * through painterResource into Image, and anything else is passed to Landscapist's GlideImage.
 */
package ai.prinolix.photoeditor.framework.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImage
import com.mirator.facefix.R

@Composable
internal fun FaceImage(
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    image: Any,
    placeholder: Int = R.drawable.arrow_forward,
) {
    // Any Int is taken to be a resource id.
    if (image is Int) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = modifier,
            colorFilter = colorFilter
        )
    } else {
        // The placeholder is used here only as GlideImage's preview placeholder.
        GlideImage(
            imageModel = image,
            modifier = modifier,
            colorFilter = colorFilter,
            previewPlaceholder = placeholder
        )
    }
}
