package ai.prinolix.photoeditor.framework.ui.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Composable lambdas that capture nothing. They are held once as fields instead of being
 * created again on every call.
 */
internal object PreviewComposables {

    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot, such as a button's.
     */
    val showButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = "Show")
    }

    val placeholderContent: @Composable () -> Unit = { }

}
