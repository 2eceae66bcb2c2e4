/*
 * Holds a border width and a color list; the no-argument constructor gives width 0 with two black
 * colors, and the colors-only constructor gives width 2.
 */
package ai.prinolix.photoeditor.framework.ui.components.buttons

import androidx.compose.ui.graphics.Color

data class ThemeBorder(
        val width: Int,
        val colors: List<Color>
) {
    constructor() : this(
            0,
            listOf(Color.Black, Color.Black)
    )

    constructor(colors: List<Color>) : this(2, colors)
}
