/*
 * Holds the app's color constants and builds the Material color set that ThemeWrapper installs.
 * Private values feed only that set, while public ones are exposed for use outside it.
 */
package ai.prinolix.photoeditor.framework.ui.theming

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

object ThemeColors {

    private val primary = Color(0xFF7669EA)
    private val primaryVariant = Color(0xFF594ACB)
    val scrim = Color(0xB3000000)
    val overlay = Color(0x66000000)
    val white = Color(0xFFFFFFFF)
    private val lightGray = Color(0xFFC6C6C6)
    val accentDark = Color(0xFF594ACB)
    val accent = Color(0xFF7669EA)
    val accentLight = Color(0xFF8A7EED)
    val accentMuted = Color(0xFF5E54BB)

    private val black = Color(0xFF000000)
    private val nearBlack = Color(0xFF111111)
    private val surface = Color(0xFF1E1E1E)
    val elevatedSurface = Color(0xFF2F2F2F)
    val divider = Color(0xFF4E4E4E)
    private val error = Color(0xFFB3261E)
    val disabled = Color(0xFF686B6F)
    val hint = Color(0xFF707070)
    val placeholder = Color(0xFFA0A0A0)
    private val silver = Color(0xFFC6C6C6)
    private val lightSilver = Color(0xFFE1E1E1)
    private val offWhite = Color(0xFFF0F0F0)
    private val pureWhite = Color(0xFFFFFFFF)
    val border = Color(0xFF404040)

    /**
     * Built with lightColors, so slots not passed here, among them secondary and onError, keep
     * that function's defaults. The background is the black value, and onSurface and onSecondary
     * share the light gray.
     */
    val colors = lightColors(
        primary = primary,
        primaryVariant = primaryVariant,
        background = black,
        surface = surface,
        onPrimary = white,
        onSecondary = lightGray,
        onBackground = white,
        onSurface = lightGray,
        error = error
    )

}
