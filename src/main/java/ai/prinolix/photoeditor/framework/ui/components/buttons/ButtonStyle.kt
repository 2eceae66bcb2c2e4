/*
 * Fixed ThemeColors presets built from the theming palette, which is imported as Palette because
 * this package has its own ThemeColors. Each preset holds its gradient colours and two text
 * colours.
 */
package ai.prinolix.photoeditor.framework.ui.components.buttons

import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors as Palette
import androidx.compose.ui.graphics.Color

/**
 * Colour sets of the app's buttons, given to [SubtitledButton] and [AppButton].
 */
object ButtonStyle {
    val Primary = ThemeColors(listOf(Palette.accentLight, Palette.accentDark), Color.White, Color.White)
    val Secondary = ThemeColors(listOf(Palette.elevatedSurface, Palette.elevatedSurface), Color.White, Color.White)
    /**
     * Transparent at both ends, so only the accent-coloured text shows.
     */
    val OutlinedButtonStyle = ThemeColors(listOf(Color.Transparent, Color.Transparent), Palette.accentLight, Palette.accentLight)
}

val SecondaryButtonStyle = ButtonStyle.Secondary
