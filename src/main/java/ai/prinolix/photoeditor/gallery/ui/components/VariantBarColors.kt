/*
 * Adds two colours as extension properties on ThemeColors, so callers reach them like palette
 * entries: the bar background reuses scrim and the chip background reuses elevatedSurface.
 */
package ai.prinolix.photoeditor.gallery.ui.components

import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors
import androidx.compose.ui.graphics.Color

// The colours of the variant bar (VariantList, VariantChip), which the palette does not hold. The
// bar lies over the photo, so it is a translucent black.

internal val ThemeColors.variantBarBackground: Color get() = scrim

internal val ThemeColors.chipBackground: Color get() = elevatedSurface
