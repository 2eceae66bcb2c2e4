/*
 * A rounded, gradient-filled clickable row: the style's colour list becomes a horizontal gradient
 * and its primary text colour colours the label. Both icons are optional drawable ids, and each is
 * added with its 8 dp gap only when present. A button without icons shows just its centred text.
 */
package ai.prinolix.photoeditor.framework.ui.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A button with a leading icon, a text and an optional trailing icon (drawable ids).
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    style: ThemeColors = ButtonStyle.Primary,
    onClick: () -> Unit,
    icon: Int? = null,
    endIcon: Int? = null,
    contentDescription: String? = null,
    text: String,
) {
    // Modifier order sets the look. Clipping comes before background and clickable, so both the
    // gradient and the click ripple keep the 12 dp corners. Padding comes last, so it sits inside
    // the clickable area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(style.background))
            .clickable(onClick = onClick)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            // Icons get a null contentDescription, so they are decorative and add nothing to what
            // accessibility reads.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text, color = style.primaryTextColor, style = MaterialTheme.typography.button)
        if (endIcon != null) {
            Spacer(Modifier.width(8.dp))
            Image(painter = painterResource(endIcon), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}
