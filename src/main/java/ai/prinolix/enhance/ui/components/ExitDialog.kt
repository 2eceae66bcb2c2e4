/*
 * Builds a two-choice confirmation dialog: a title, an explanation and two stacked buttons inside
 * a rounded Dialog. Whether the dialog is shown stays with the caller; this composable only
 * reports taps through its three callbacks. Dialog's own dismiss request goes straight to
 * onDismiss. A button tap runs onDismiss and then exactly one of onSave or onExit. Title and
 * explanation take the theme's onPrimary and onSecondary colors, and the explanation is centered
 * at 12 sp.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.photoeditor.framework.ui.components.buttons.SecondaryButtonStyle
import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import ai.prinolix.photoeditor.framework.ui.components.dialogs.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.facefix.R

/**
 * Both buttons call onDismiss before their own callback, so the dialog is told to close before a
 * save or exit runs.
 */
@Composable
fun ExitDialog(onDismiss: () -> Unit, onExit: () -> Unit, onSave: () -> Unit) {

    // onDismiss is used both by Dialog and by the two buttons, so it should only close the dialog
    // and not assume which path called it.
    Dialog(cornerRadius = 20.dp, onDismissRequest = onDismiss) {
        // Container
        Column(Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Are you sure.
            Text(
                text = stringResource(R.string.are_you_sure),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h4
            )
            // The narrow 14 dp gap keeps the title and explanation together as one text block.
            Spacer(Modifier.height(14.dp))
            // Not saved description.
            Text(
                text = stringResource(R.string.not_saved_desc),
                color = MaterialTheme.colors.onSecondary,
                style = MaterialTheme.typography.subtitle2.copy(fontSize = 12.sp),
                textAlign = TextAlign.Center
            )
            // The 36 dp gap sets the buttons apart from the text, and the buttons themselves are
            // 20 dp apart.
            Spacer(Modifier.height(36.dp))
            // Save Photo.
            SubtitledButton(
                text = stringResource(R.string.save_photo),
                onClick = {
                    onDismiss()
                    onSave()
                }
            )
            // Exit uses SecondaryButtonStyle, unlike Save Photo, which keeps the button's default
            // style.
            Spacer(Modifier.height(20.dp))
            // Exit.
            SubtitledButton(
                colors = SecondaryButtonStyle,
                text = stringResource(R.string.exit),
                onClick = {
                    onDismiss()
                    onExit()
                }
            )
        }
    }
}
