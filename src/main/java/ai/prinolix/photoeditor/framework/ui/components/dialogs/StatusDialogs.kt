/*
 * Builds a fixed-layout status dialog on the rounded Dialog, stacking an image, an optional title,
 * a message and caller-supplied actions in one padded column. It also provides two ready-made
 * variants, for a missing network connection and a generic error. Each variant fills in string and
 * drawable resources and adds one SubtitledButton whose click goes straight to the caller's
 * callback.
 */
package ai.prinolix.photoeditor.framework.ui.components.dialogs

import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.facefix.R

/**
 * No onDismissRequest is passed to Dialog, so back presses and outside taps run the empty default.
 * The dialog stays visible until the caller stops composing it.
 */
@Composable
fun StatusDialog(
        titleFontSize: TextUnit = 19.sp,
        messageFontSize: TextUnit = 12.sp,
        @StringRes title: Int? = null,
        @DrawableRes image: Int,
        @StringRes message: Int,
        actions: @Composable () -> Unit
) = Dialog(cornerRadius = 20.dp) {
    Column(
            modifier = Modifier.padding(start = 32.dp, top = 61.dp, end = 32.dp, bottom = 43.dp)
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(width = 75.dp, height = 77.dp)
        )
        // The 30 dp spacer is emitted only together with the title. Without a title, the message
        // sits 10 dp below the image.
        if (title != null) {
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                    text = stringResource(id = title),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = titleFontSize)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
                text = stringResource(id = message),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2.copy(fontSize = messageFontSize)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Actions are emitted inside the Column, so several buttons stack vertically below the
        // message, after the 20 dp gap.
        actions()
    }
}

/**
 * The 19 sp title size only repeats StatusDialog's default. The message is shrunk from 12 sp to 11
 * sp.
 */
@Composable
fun NoInternetDialog(onRetry: () -> Unit) = StatusDialog(
        titleFontSize = 19.sp,
        messageFontSize = 11.sp,
        title = R.string.no_internet_connection,
        image = R.drawable.network_error,
        message = R.string.network_not_available,
        actions = {
                SubtitledButton(
                        text = stringResource(id = R.string.retry),
                        onClick = onRetry
                )
        }
)

/**
 * Enlarges the title to 30 sp and the message to 13 sp. The single button hands its click to
 * onBack unchanged.
 */
@Composable
fun ErrorDialog(onBack: () -> Unit) = StatusDialog(
        titleFontSize = 30.sp,
        messageFontSize = 13.sp,
        title = R.string.whoops,
        image = R.drawable.broken_bulb,
        message = R.string.something_went_wrong,
        actions = {
                SubtitledButton(
                        text = stringResource(id = R.string.go_back),
                        onClick = onBack
                )
        }
)
