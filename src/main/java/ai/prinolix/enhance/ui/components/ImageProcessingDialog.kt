/*
 * Draws a modal progress dialog whose percentage is driven by a timer rather than by any input.
 * The content stacks a help text chosen by premium state, then a percentage label and a linear bar
 * fed by one remembered counter, then a fixed status line. Non-premium content adds an ad image on
 * top. No dismiss callback is passed to BorderedDialog.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.photoeditor.framework.ui.components.dialogs.BorderedDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.facefix.R
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * Fixed at 83 by 63 dp. A null contentDescription makes accessibility services treat the image as
 * decorative.
 */
@Composable
fun AdLoadingImage() {
    Image(
        painter = painterResource(R.drawable.ad_loading),
        contentDescription = null,
        modifier = Modifier.size(83.dp, 63.dp)
    )
}

/**
 * Reading value during composition makes callers recompose when progress changes.
 */
fun getProgress(progress: MutableState<Int>) = progress.value

/**
 * isPremium defaults to false, so a bare call shows the ad image and the non-premium help text.
 */
@Composable
fun ImageProcessingDialog(isPremium: Boolean = false) {
    // The corner radius is read from a dimension resource, so it follows resource qualifiers.
    BorderedDialog(
        cornerRadius = dimensionResource(R.dimen.enhance_dialog_radius)
    ) {
        LoadingDialogContent(isPremium)
    }
}

@Composable
fun LoadingDialogContent(isPremium: Boolean) {
    val text = if (!isPremium) {
        stringResource(R.string.image_processing_help_text)
    } else {
        stringResource(R.string.image_processing_help_text_premium)
    }
    // remember keeps the count across recompositions. It starts again from 0 only when this
    // content leaves and re-enters composition.
    val progress = remember {
        // Starts at 0, so the first frame shows 0% before the effect's first increment.
        mutableStateOf(0)
    }

    // Fake progress: steps up by one at random intervals until it reaches 99.
    LaunchedEffect(Unit) {
        // The loop stops at 99, so the shown value never reaches 100%. Each step waits 100 to 399
        // ms because nextLong excludes its upper bound, so reaching 99 takes roughly 10 to 40
        // seconds.
        while (getProgress(progress) < 99) {
            // Increments before waiting: 1% shows as soon as the effect starts, and the loop exits
            // one delay after 99 is set.
            progress.value = getProgress(progress) + 1
            // delay suspends without blocking the UI thread. The loop is cancelled when this
            // content leaves composition.
            delay(Random.nextLong(100, 400))
        }
    }

    // Premium uses 44 dp top and bottom. Non-premium uses 54 dp top and 32 dp bottom, and only
    // non-premium shows the ad image.
    Column(
        Modifier.padding(
            24.dp, if (isPremium) 44.dp else 54.dp, 24.dp, if (isPremium) 44.dp else 32.dp
        ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!isPremium) {
            AdLoadingImage()
            Spacer(Modifier.height(24.dp))
        }
        Text(
            text = text,
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 15.sp),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        // The label and the bar read the same counter, so they always show the same step, e.g. 42%
        // beside a bar 0.42 full.
        Text(
            text = "${getProgress(progress)}%",
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(8.dp))
        // Progress is a fraction of 1. For example, 42 becomes 0.42, and it tops out at 0.99.
        LinearProgressIndicator(
            progress = getProgress(progress).toFloat() / 100,
            modifier = Modifier.height(6.dp).clip(RoundedCornerShape(6.dp)),
            color = MaterialTheme.colors.primary,
            backgroundColor = MaterialTheme.colors.onSecondary,
        )

        Spacer(Modifier.height(12.dp))
        // Shows the same text in both states, unlike the help text above.
        Text(
            text = stringResource(R.string.processing_photo),
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 16.sp),
            textAlign = TextAlign.Center
        )
    }
}
