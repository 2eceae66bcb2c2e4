/*
 * Wraps the compose ImageIcon in an Android View, so View-based layouts can show an EnhanceImage
 * that updates when the image property changes.
 */
package ai.prinolix.enhance.ui.legacy

import ai.prinolix.enhance.models.EnhanceImage
import ai.prinolix.enhance.ui.components.ImageIcon
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Android View helper to access compose image.
 */
internal class ComposeEnhanceItemImage(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    // Image to be displayed.
    var image: EnhanceImage? by mutableStateOf(null)

    // Composable content of compose view.
    @Composable
    override fun Content() {
        ThemeWrapper {
            // Reading image inside composition makes Compose track it, so assigning a new value
            // from View code recomposes this content; while image is null, nothing is emitted.
            image?.let { ImageIcon(image = it) }
        }
    }
}
