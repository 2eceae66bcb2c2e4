package ai.prinolix.enhance.ui.legacy

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.ui.components.ModelItem
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Android View helper to access compose model item.
 */
internal class ComposeEnhanceItemModel(context: Context, attrs: AttributeSet?)
    : AbstractComposeView(context, attrs, 0) {

    // Model to be displayed.
    var model: EnhanceModel? by mutableStateOf(null)

    // Premium state of the user.
    var userPremium by mutableStateOf(false)

    // Content of compose view.
    @Composable
    override fun Content() {
        ThemeWrapper {
            // Nothing is drawn while model is null. Changing model or userPremium from View code
            // redraws the item with the new values.
            model?.let { ModelItem(model = it, unlocked = userPremium) }
        }
    }
}
