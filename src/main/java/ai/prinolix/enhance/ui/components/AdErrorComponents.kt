/*
 * Builds the Compose error notice offering to rewatch an ad or remove ads: AdErrorDialog wraps
 * AdErrorContent in a rounded Dialog, and the content stacks a close icon over a column with an
 * image, a message and two buttons. None of these composables hold state of their own; every user
 * action returns to the caller through the three callback lambdas passed down.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.photoeditor.framework.ui.components.buttons.ButtonStyle.OutlinedButtonStyle
import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import ai.prinolix.photoeditor.framework.ui.components.dialogs.Dialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mirator.facefix.R

@Composable
fun AdErrorDialog(
  onCancel: () -> Unit,
  onRetry: () -> Unit,
  onPremium: () -> Unit,
) {
  Dialog(
    cornerRadius = dimensionResource(R.dimen.enhance_dialog_radius)
  ) {
    // The dialog's onCancel becomes the content's onClose, so tapping the close icon cancels.
    AdErrorContent(onCancel, onRetry, onPremium)
  }
}

@Composable
fun AdErrorContent(
  onClose: () -> Unit,
  onRetry: () -> Unit,
  onPremium: () -> Unit,
) {
  Box {
    // Box draws the close icon over the column's top-end corner; the column's 53dp top padding
    // clears the icon's 16dp padding plus 30dp height (46dp), so the two never overlap.
    CloseButton(modifier = Modifier.align(Alignment.TopEnd), onClose = onClose)

    Column(
      modifier = Modifier.padding(
        start = 32.dp,
        top = 53.dp,
        end = 32.dp,
        bottom = 24.dp
      ),
      horizontalAlignment = CenterHorizontally
    ) {

      LoadingIndicator()

      Spacer(modifier = Modifier.height(8.dp))

      Text(
        text = stringResource(R.string.image_processing_error_text),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.body1
      )

      Spacer(modifier = Modifier.height(31.dp))

      SubtitledButton(
        text = stringResource(R.string.rewatch_ad),
        icon = R.drawable.ic_play,
        onClick = onRetry
      )

      Spacer(modifier = Modifier.height(20.dp))

      // Only this button takes OutlinedButtonStyle, setting it apart from the filled retry button
      // above.
      SubtitledButton(
        colors = OutlinedButtonStyle,
        text = stringResource(R.string.remove_ad),
        icon = R.drawable.ic_premium,
        onClick = onPremium
      )
    }
  }
}

@Composable
fun CloseButton(
  modifier: Modifier = Modifier,
  onClose: () -> Unit,
) {
  Image(
    painter = painterResource(R.drawable.ic_close),
    modifier = Modifier
      .then(modifier)
      .padding(16.dp)
      .height(30.dp)
      .clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClose,
      ),
    contentDescription = null,
  )
}

@Composable
fun LoadingIndicator() {
  Image(
    painterResource(R.drawable.ad_loading),
    modifier = Modifier.width(83.dp).height(63.dp),
    contentDescription = null
  )
}
