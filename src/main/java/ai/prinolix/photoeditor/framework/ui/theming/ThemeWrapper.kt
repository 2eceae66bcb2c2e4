/*
 * Wraps content in MaterialTheme with the app's colors and typography, so child composables read
 * them through MaterialTheme.
 */
package ai.prinolix.photoeditor.framework.ui.theming

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ThemeWrapper(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = ThemeColors.colors,
        typography = AppTypography.typography,
        content = content
    )
}
