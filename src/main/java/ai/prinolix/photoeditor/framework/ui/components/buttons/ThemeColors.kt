/*
 * Groups a list of background colors with a primary and a secondary text color for one themed
 * control.
 */
package ai.prinolix.photoeditor.framework.ui.components.buttons

import androidx.compose.ui.graphics.Color

data class ThemeColors(
        val background: List<Color>,
        val primaryTextColor: Color,
        val secondaryTextColor: Color
)
