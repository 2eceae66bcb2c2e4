/*
 * Exposes the themed subtitled button to view-based layouts. Each property writes a Compose state
 * read by Content, so setting it from view code recomposes the button; the drawable flag decides
 * whether a string icon becomes a resource ID first.
 */
package ai.prinolix.photoeditor.framework.ui.legacy

import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.mirator.facefix.R

class ComposeGradientButton(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    private val textState = mutableStateOf<String?>("")
    var text: String? by textState

    private val subTextState = mutableStateOf<String?>(null)
    var subText: String? by subTextState

    private val iconState = mutableStateOf<Any?>(null)
    var icon: Any? by iconState

    /**
     * Off by default, so a string icon is passed through unchanged until setDrawable(true) is
     * called.
     */
    private val drawableState = mutableStateOf(false)

    fun setDrawable(drawable: Boolean) {
        drawableState.value = drawable
    }

    private val placeholderState = mutableStateOf<Int?>(null)
    var placeholder: Int? by placeholderState

    private val onClickState = mutableStateOf<View.OnClickListener?>(null)
    var onClick: View.OnClickListener? by onClickState

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
    }

    @Composable
    override fun Content() {
        ThemeWrapper {
            // Clicks are forwarded to the listener with a null view, so listeners must not rely on
            // their argument.
            SubtitledButton(
                title = text,
                subtitle = subText,
                // A string icon is treated as a drawable resource name when drawable mode is on.
                imgSrc = if (drawableState.value && icon is String) {
                    val context = LocalContext.current
                    // Looks the name up among this package's drawables; an unknown name gives 0,
                    // which is passed on as the image source.
                    context.resources.getIdentifier(icon as String, "drawable", context.packageName)
                } else {
                    icon
                },
                placeholder = placeholder ?: R.drawable.ic_close,
                onClick = { onClick?.onClick(null) }
            )
        }
    }

    /**
     * Keeps the view from creating its composition as soon as it is attached to a window.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = false
}
