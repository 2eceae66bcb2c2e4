/*
 * Top-level vals that re-export ThemeColors palette entries or hold fixed ARGB colours, so a
 * caller can import a single colour by name.
 */
package ai.prinolix.photoeditor.framework.ui.theming

import androidx.compose.ui.graphics.Color

// Written from their callers (dialogs, settings, enhance): named colours of the app palette.

/** Surface colour of the app's dialogs. */
val DialogBackgroundColor = ThemeColors.elevatedSurface

val accent = ThemeColors.accent

val Scrim = ThemeColors.scrim

/** The settings screen's gradient ends. */
val ffeditorBlue = Color(0xFF4A7BF7)
val ffeditorOrange = Color(0xFFF7984A)
