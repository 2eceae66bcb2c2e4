/*
 * A Material Button whose content puts the label first and a 16 dp icon after an 8 dp gap.
 * Colours, shape and padding come from the Material theme's button defaults.
 */
package ai.prinolix.photoeditor.framework.ui.components.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The app's main call-to-action button: its text followed by an icon.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    text: String,
) {
    Button(onClick = onClick, modifier = modifier) {
        Text(text = text, style = MaterialTheme.typography.button)
        Spacer(Modifier.width(8.dp))
        // The icon is decorative, with a null description, so the label alone names the button for
        // accessibility.
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
