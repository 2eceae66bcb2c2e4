package ai.prinolix.enhance.ui.legacy

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.ui.components.EnhanceModelList
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Android View helper to access compose grid of models.
 */
internal class ComposeEnhanceItemGrid(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    // Number of rows to be displayed by grid.
    var rowSpan: Int by mutableStateOf(2)

    // List of models to be displayed.
    var models: List<EnhanceModel>? by mutableStateOf(null)

    // Handler callback function for click of model item.
    var onClick: (EnhanceModel) -> Unit by mutableStateOf<(EnhanceModel) -> Unit>({})

    // Premium state of the user.
    var premium by mutableStateOf(false)

    // Handler callback function handed to the grid as its premium action.
    var onPremium: (EnhanceModel) -> Unit by mutableStateOf<(EnhanceModel) -> Unit>({})

    // Composable content of compose view.
    @Composable
    override fun Content() {
        ThemeWrapper {
            // Nothing is drawn while models is null. Every property is Compose state, so setting
            // one from View code recomposes this content.
            models?.let {
                Box {
                    // rowSpan, onClick, premium and onPremium are read on each recomposition, so
                    // later assignments reach the grid.
                    EnhanceModelList(
                        columnCount = rowSpan,
                        models = it,
                        onClick = onClick,
                        unLocked = premium,
                        onPremium = onPremium,
                    )
                }
            }
        }
    }
}
