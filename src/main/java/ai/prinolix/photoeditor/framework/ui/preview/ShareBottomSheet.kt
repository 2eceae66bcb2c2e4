/*
 * Builds the share sheet shown over an image: a modal bottom sheet with a thumbnail, a timed save
 * status, a row of share targets and a close button, plus a full-screen zoom dialog.
 * ShareBottomSheet keeps its sheet state and the caller's sheetVisible flag in step in both
 * directions: one effect moves the sheet when the flag changes, and another writes false back when
 * the sheet becomes Hidden. The zoom button reaches ShareDialog through isDialogShown, and the
 * close button reaches the flag through onHide.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bumptech.glide.request.RequestOptions
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.skydoves.landscapist.glide.GlideImage
import com.mirator.facefix.R

import kotlinx.coroutines.delay

import ai.prinolix.photoeditor.framework.ui.components.ZoomableImage
import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors
import ai.prinolix.share.listing.ShareOption
import ai.prinolix.share.listing.ShareTarget

/**
 * sheetVisible is the switch callers use to open or close the sheet, and content is drawn behind
 * the sheet. The default flag is created inside this composable, so only a caller-supplied state
 * lets outside code open the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShareBottomSheet(
    sheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    uri: Uri,
    sheetContent: @Composable () -> Unit = {}
) {
    // Starts Expanded, but if sheetVisible is false the first effect below hides the sheet at
    // once.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)

    // Set by the thumbnail's zoom button and cleared by the dialog's dismiss, so the dialog opens
    // and closes without changing the sheet's visibility.
    val isDialogShown = remember { mutableStateOf(false) }
    if (isDialogShown.value) ShareDialog(uri = uri, onDismiss = { isDialogShown.value = false })

    ProvideWindowInsets {
        ModalBottomSheetLayout(
            sheetContent = {
                ShareSheetContent(
                    uri = uri,
                    onHide = { sheetVisible.value = false },
                    onShare = { isDialogShown.value = true }
                )
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            scrimColor = ThemeColors.scrim,
            content = sheetContent
        )
    }

    // Moves the sheet whenever the requested visibility changes
    LaunchedEffect(sheetVisible.value) {
        // Keyed on the flag's value, so each change cancels any running animation and starts the
        // opposite one.
        if (sheetVisible.value) sheetState.show()
        else sheetState.hide()
    }

    // Reports a sheet dismissed by the user back to the visibility state
    LaunchedEffect(sheetState) {
        // snapshotFlow emits only when the check's result changes. Its first value is true for the
        // Expanded start and is ignored. A swipe or scrim tap that reaches Hidden emits false and
        // resets the flag, so a later true restarts the show effect.
        snapshotFlow(SheetExpandedCheck(sheetState)).collect(SheetHideCollector(sheetVisible))
    }
}

@Composable
fun ShareSheetContent(
    uri: Uri,
    onHide: () -> Unit,
    onShare: () -> Unit
) {
    // Starts true, so the spinner shows first. The state is remembered without a key, so a new uri
    // restarts the timer but does not set this back to true.
    val showSaveStatus = remember { mutableStateOf(true) }
    val saveStatus = showSaveStatus.value
    // This is a fixed 3000 ms timer, not tied to any save call in this code. Writing false changes
    // saveStatus, which relaunches the effect once more, and its second write leaves the value
    // unchanged.
    LaunchedEffect(uri, saveStatus) {
        delay(3000)
        showSaveStatus.value = false
    }

    Column(
        Modifier.navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Grey 45 by 4 dp pill used as the sheet's drag handle.
        Box(
            Modifier
                .background(Color(0xFFC4C4C4), RoundedCornerShape(16.dp))
                .size(45.dp, 4.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))
        ShareImagePreview(uri = uri, onFullScreen = onShare)

        Spacer(modifier = Modifier.height(20.dp))
        SaveStatusIndicator(isSaving = showSaveStatus.value)

        Spacer(modifier = Modifier.height(7.dp))
        // 2 dp divider, inset 26 dp on each side.
        Box(
            Modifier
                .padding(horizontal = 26.dp)
                .fillMaxWidth()
                .height(2.dp)
                .background(ThemeColors.white)
        )

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.share),
            modifier = Modifier
                .padding(horizontal = 26.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitle1
        )

        Spacer(modifier = Modifier.height(16.dp))
        ShareAppsRow(
            modifier = Modifier.padding(start = 26.dp),
            uri = uri
        )

        Spacer(modifier = Modifier.height(32.dp))
        // Only clears sheetVisible; ShareBottomSheet's effect then runs the hide animation.
        SubtitledButton(
            modifier = Modifier.padding(horizontal = 28.dp),
            onClick = onHide,
            title = stringResource(id = R.string.close)
        )

        Spacer(modifier = Modifier.height(11.dp))
    }
}

@Composable
fun ShareImagePreview(uri: Uri, onFullScreen: () -> Unit) {
    Box(Modifier.size(150.dp).clip(RoundedCornerShape(4.dp))) {
        // Glide is asked to size the decoded image at 200 by 200 pixels, and an emoji drawable is
        // shown if loading fails.
        GlideImage(
            imageModel = { uri },
            modifier = Modifier.fillMaxSize(),
            requestOptions = { RequestOptions().override(200, 200) },
            failure = { Image(painterResource(R.drawable.ic_emoji_happy), null) }
        )

        // Clip and background come first, so the whole 36 dp dark circle is clickable, and the 8
        // dp padding shrinks the icon to 20 dp inside it.
        Image(
            painter = painterResource(id = R.drawable.ic_zoom),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .background(ThemeColors.overlay)
                .clickable(onClick = onFullScreen)
                .size(36.dp)
                .padding(8.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * Emits its three children with no wrapping layout, so they stack in the caller's Column. true
 * shows a 24 dp spinner with the saving text, and false shows a green check with the saved text.
 */
@Composable
fun SaveStatusIndicator(isSaving: Boolean) {
    if (isSaving) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colors.onSurface,
            strokeWidth = 1.dp
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.saving),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitle1
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.ic_green_check),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = stringResource(id = R.string.saved),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Five fixed targets, each with its icon, in a horizontally scrolling row spaced 22 dp apart.
 */
@Composable
fun ShareAppsRow(modifier: Modifier = Modifier, uri: Uri) {
    val context = LocalContext.current
    val shareOptions = listOf(
        ShareOption(ShareTarget.Instagram, R.drawable.ic_insta),
        ShareOption(ShareTarget.Facebook, R.drawable.ic_fb),
        ShareOption(ShareTarget.WhatsApp, R.drawable.ic_whatsapp),
        ShareOption(ShareTarget.Snapchat, R.drawable.ic_snapchat),
        ShareOption(ShareTarget.Generic, R.drawable.ic_generic_share)
    )
    // Resolved once here because stringResource needs composition, then passed with the context
    // and uri to every item.
    val shareTitle = stringResource(id = R.string.share_message)
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(22.dp)
    ) {
        items(shareOptions.size) { index ->
            ShareAppItem(
                shareOption = shareOptions[index],
                context = context,
                uri = uri,
                shareTitle = shareTitle
            )
        }
    }
}

/**
 * A white full-screen dialog that shows the image in ZoomableImage at Fit scale. The close icon
 * and the dialog's own dismiss request both call onDismiss.
 */
@Composable
fun ShareDialog(uri: Uri, onDismiss: () -> Unit) = Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties()
) {
    Box(
        Modifier
            .background(Color.White, RectangleShape)
            .fillMaxSize()
    ) {
        ZoomableImage(image = uri, contentScale = ContentScale.Fit)
        // clickable comes after padding, so only the icon itself responds to taps, not its 28 by
        // 52 dp margin.
        Image(
            painter = painterResource(id = R.drawable.ic_close_dark),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 28.dp, vertical = 52.dp)
                .clickable(onClick = onDismiss)
        )
    }
}
