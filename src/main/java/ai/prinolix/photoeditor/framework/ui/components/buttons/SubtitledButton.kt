/*
 * A full-width button row like AppButton, but with a centred column holding the title and, when
 * non-empty, a caption-styled subtitle in the secondary text colour. Some parameters default to
 * others, text to title and icon to imgSrc, so callers may pass either name. The icon model is
 * reduced to a drawable id before drawing.
 */
package ai.prinolix.photoeditor.framework.ui.components.buttons

import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors as Palette
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Written from its callers: a full-width gradient button with a title, an optional subtitle and an
 * optional leading icon (a drawable id; 0 or another model falls back to [placeholder]).
 */
@Composable
fun SubtitledButton(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = title,
    subtitle: String? = null,
    imgSrc: Any? = null,
    icon: Any? = imgSrc,
    placeholder: Int? = null,
    colors: ThemeColors = ThemeColors(listOf(Palette.accentLight, Palette.accentDark), Color.White, Color.White),
    onClick: () -> Unit
) {
    // An Int other than 0 is used as the drawable id; 0 or any non-Int model, such as a String,
    // falls back to placeholder; a null icon draws nothing. So icon 0 with placeholder 7 draws 7,
    // and a String icon with no placeholder draws no icon.
    val iconRes = (icon as? Int)?.takeIf { it != 0 } ?: if (icon != null) placeholder else null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(colors.background))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconRes != null) {
            Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null text shows as an empty label rather than failing.
            Text(text = text.orEmpty(), color = colors.primaryTextColor, style = MaterialTheme.typography.button)
            // An empty subtitle is treated like a missing one, so no blank caption line takes up
            // height.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, color = colors.secondaryTextColor, style = MaterialTheme.typography.caption)
            }
        }
    }
}
