/*
 * Runs the enhance screen: the original photo, then a before/after comparison once the enhanced
 * result exists and the enhance rewarded ad has completed, with a panel for picking models and
 * variants and a banner for non-premium users. EnhanceScreen owns the dialog flags and two
 * separate ad states and hands them to EnhanceDialogOverlay, which decides from connectivity, ad
 * status, loading and error which dialog covers the content. Every save goes through one save
 * lambda. Non-premium users reach it through SaveDialog, which raises a pending-save flag and
 * shows the save ad, and the overlay calls save once that ad resolves. originOf gives the ad
 * states their names from the model and variant.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceSuggestion
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.enhance.ui.components.AdErrorDialog
import ai.prinolix.enhance.ui.components.EnhanceComparableImage
import ai.prinolix.enhance.ui.components.EnhancePanel
import ai.prinolix.enhance.ui.components.ImageProcessingDialog
import ai.prinolix.enhance.ui.components.TopBar
import ai.prinolix.enhance.ui.components.ExitDialog
import ai.prinolix.enhance.ui.states.ads.AdsState
import ai.prinolix.enhance.ui.states.ads.rememberAdState
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import ai.prinolix.photoeditor.framework.sharedpreferences.putPreference
import ai.prinolix.photoeditor.framework.ui.components.LoadingBox
import ai.prinolix.photoeditor.framework.ui.components.ads.GoogleBannerAd
import ai.prinolix.photoeditor.framework.ui.components.ads.findActivity
import ai.prinolix.photoeditor.framework.ui.components.buttons.AppButton
import ai.prinolix.photoeditor.framework.ui.components.buttons.ButtonStyle
import ai.prinolix.photoeditor.framework.ui.components.dialogs.ErrorDialog
import ai.prinolix.photoeditor.framework.ui.components.dialogs.NoInternetDialog
import ai.prinolix.photoeditor.framework.ui.preview.ShareBottomSheet
import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors
import ai.prinolix.photoeditor.framework.utils.showFirstSaveDialog
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.accompanist.insets.systemBarsPadding
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mirator.facefix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Example: a model named "X" with no variant gives "EnhancePhotoXProcessed". The "_" part is
 * appended only when a variant is given.
 */
internal fun originOf(model: EnhanceModel, variant: EnhanceVariant?) = buildString {
    append("EnhancePhoto")
    append(model.name)
    append(variant?.let { "_" + it.name } ?: "")
    append("Processed")
}

/**
 * Draws at most one blocking dialog, checked in this order: spinner without a model, then offline,
 * a pending save, a dismissed enhance ad, an error, and the processing dialog until the result is
 * ready. The share sheet, save dialog and exit dialog are drawn separately on top of that choice.
 * The MutableState parameters belong to EnhanceScreen, so every write here is seen there on the
 * next recomposition.
 */
@Composable
private fun EnhanceDialogOverlay(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    enhanceAd: AdsState,
    saveAd: AdsState,
    model: EnhanceModel?,
    variant: EnhanceVariant?,

    isLoading: Boolean,
    hasError: Boolean,

    uri: Uri?,

    isPremium: Boolean,

    onBack: () -> Unit,
    onSave: () -> Unit,
    onPremium: () -> Unit,
    onSelected: (EnhanceModel, EnhanceVariant?) -> Unit,
    saveRequested: MutableState<Boolean>,
    showExitDialog: MutableState<Boolean>,
    showSaveDialog: MutableState<Boolean>,
    showPreview: MutableState<Boolean>
) {
    // Premium users skip the save dialog and save right away.
    LaunchedEffect(isPremium) {
        // Keyed on isPremium, so this reruns when premium is granted while the save dialog is
        // still open. The dialog check stops a premium change alone from saving.
        if (showSaveDialog.value && isPremium) {
            // Hidden before onSave, so the dialog closes even when the save lambda from
            // EnhanceScreen does nothing because the enhanced result is still null.
            showSaveDialog.value = false
            onSave()
        }
    }
    Box(Modifier.fillMaxSize()) {
        // With no model there is nothing to gate, so only a centred spinner is drawn, and no
        // connectivity or ad check runs.
        if (model == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            // Online only over cellular, Wi-Fi or ethernet.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetwork can be null and so can the capabilities. Both count as offline. This
            // is read during composition, so a network change is noticed only on the next
            // recomposition.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // A network whose only transport is some other kind, such as Bluetooth, counts as
            // offline here.
            val isConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                )
            // Retry replays the enhance ad and re-runs the selection for the same model and
            // variant.
            if (!isConnected) {
                // While offline this dialog wins over every save and ad state below it, including
                // a pending save.
                NoInternetDialog {
                    enhanceAd.show(scope, variant)
                    onSelected(model, variant)
                }
            } else if (saveRequested.value) {
                // A pending save waits here until the save ad reports resolved; each recomposition
                // checks again.
                if (saveAd.isResolved) {
                    // The flag is cleared before saving so the next recomposition does not save a
                    // second time.
                    saveRequested.value = false
                    onSave()
                } else if (saveAd.loopStatus.value == AttainLoopStatus.DISMISSED) {
                    // While a save is pending, any other save-ad status draws nothing here.
                    AdErrorDialog(onBack, { saveAd.show(scope, variant) }, onPremium)
                }
            } else if (enhanceAd.loopStatus.value == AttainLoopStatus.DISMISSED) {
                // A dismissed enhance ad keeps the result covered until the ad is shown again or
                // premium is chosen.
                AdErrorDialog(onBack, { enhanceAd.show(scope, variant) }, onPremium)
            } else if (hasError) {
                // Reached only when no save is pending and the enhance ad is not dismissed, so a
                // dismissed ad hides an error until it is dealt with.
                ErrorDialog(onBack)
            } else if (enhanceAd.isResolved && !isLoading) {
                // The result is ready, nothing is drawn over it.
            } else {
                // Shown while the enhance ad has not completed or the result is still loading.
                ImageProcessingDialog(isPremium)
            }
        }
        // The preview exists only once something has been saved. The uri passed in is savedUri.
        if (uri != null) {
            ShareBottomSheet(showPreview, uri)
        }
        // Choosing save sets saveRequested before showing the save ad, so the saveRequested branch
        // above picks up its completion.
        if (showSaveDialog.value) {
            SaveDialog(
                onDismiss = { showSaveDialog.value = false },
                onSave = {
                    saveRequested.value = true
                    saveAd.show(scope, variant)
                },
                onPremium = onPremium
            )
        }
        if (showExitDialog.value) {
            // Drawn last in the Box, so it sits above every other overlay.
            ExitDialog({ showExitDialog.value = false }, onBack, onSave)
        }
    }
}

/**
 * Shows a loading box until model, uri and activity all exist, then lays out the top bar, image,
 * model panel and banner, with the dialog overlay above them. The four remembered flags live here
 * and survive recomposition. savedUri decides whether back leaves at once or asks first, and
 * onSave always receives the enhanced uri rather than the original one.
 */
@Composable
fun EnhanceScreen(
    analytics: AnalyticsConsumer,
    googleAds: GoogleAdsRegistry,
    remoteAd: RewardedAdProvider,
    prefs: AppPreferences,
    model: EnhanceModel?,
    uri: Uri?,
    enhancedUri: Uri?,
    savedUri: Uri?,
    variant: EnhanceVariant?,
    isPremium: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
    context: Context = LocalContext.current,
    activity: Activity? = context.findActivity(),
    onSelected: (EnhanceModel, EnhanceVariant?) -> Unit,
    onSuggestionSelected: (EnhanceSuggestion) -> Unit,
    onSave: (Uri, EnhanceModel, EnhanceVariant?) -> Unit,
    onBack: () -> Unit,
    onPremium: () -> Unit
) {
    // Used for the enhance ad shown on each model or variant change. The overlay is not given this
    // scope and makes its own.
    val scope = rememberCoroutineScope()

    // Raised when save is picked in SaveDialog and cleared by the overlay just before it saves.
    // The overlay receives it as saveRequested.
    val awaitingSaveAd = remember { mutableStateOf(false) }
    // Opened only for non-premium users from the top bar's save action. Premium users save without
    // it.
    val showSaveDialog = remember { mutableStateOf(false) }

    // Set after each save. The share sheet reads it together with savedUri.
    val showPreview = remember { mutableStateOf(false) }
    // Raised by the system back or the top bar's back while nothing has been saved yet.
    val showExitDialog = remember { mutableStateOf(false) }

    // Leaving before anything was saved asks for confirmation first.
    BackHandler {
        // Nothing saved yet means leaving could lose the result, so the exit dialog asks first.
        if (savedUri == null) {
            showExitDialog.value = true
        } else {
            onBack()
        }
    }

    // The activity comes from the context and may be null. The ad states below need it, so the
    // loading screen stays until model, uri and activity all exist.
    if (model != null && uri != null && activity != null) {
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
                .systemBarsPadding()
        ) {
            // Keyed on enhancedUri so the lambda never holds a stale result. Nothing is saved while
            // the result is still loading. After saving it opens the preview.
            val save = remember(enhancedUri, model, variant) {
                {
                    if (enhancedUri != null) {
                        onSave(enhancedUri, model, variant)
                        // The preview flag is set right after onSave returns, when savedUri may
                        // still be null. The share sheet is drawn only once savedUri arrives.
                        showPreview.value = true
                    }
                }
            }
            // Separate ad states: one gates showing the result, the other gates saving, so the
            // status of one never affects the other.
            val enhanceAd = rememberAdState(activity, model, remoteAd, analytics, ::originOf)
            // Both states are keyed on activity, model and provider, so a model change replaces
            // both and drops their old statuses.
            val saveAd = rememberAdState(activity, model, remoteAd, analytics, ::originOf)

            // The enhance ad is shown again for every model or variant change.
            LaunchedEffect(model, variant) {
                // Also runs on first composition, so the enhance ad is shown as soon as model, uri
                // and activity exist.
                enhanceAd.show(scope, variant)
            }

            Column(Modifier.fillMaxSize()) {
                TopBar(
                    Modifier.fillMaxWidth().padding(20.dp),
                    {
                        // What a save tap leads to after any first-save notice: premium users save
                        // at once, others get SaveDialog.
                        val onContinue: () -> Unit = {
                            if (isPremium) {
                                save()
                            } else {
                                showSaveDialog.value = true
                            }
                        }
                        // A missing flag counts as a first save. It is cleared before the dialog
                        // appears, so the first-save dialog shows at most once even if it is
                        // cancelled.
                        val isFirstSave = prefs.preferences.getBoolean("first_time_save", true)
                        prefs.preferences.putPreference("first_time_save", false)
                        if (isFirstSave) {
                            context.showFirstSaveDialog(analytics, onContinue)
                        } else {
                            onContinue()
                        }
                    },
                    {
                        // Same rule as the back handler, so the top bar's back and the system back
                        // behave alike.
                        if (savedUri == null) {
                            showExitDialog.value = true
                        } else {
                            onBack()
                        }
                    },
                    model.name
                )
                // The comparison shows only after both the result exists and the enhance ad has
                // completed. Until then the original is shown.
                if (enhancedUri != null && enhanceAd.isResolved) {
                    // weight(1f) gives the image all the height left over after the top bar,
                    // panel, spacer and banner.
                    EnhanceComparableImage(Modifier.fillMaxWidth().weight(1f), uri, enhancedUri)
                } else {
                    // With Glide's disk and memory caches off, the image is always decoded from
                    // uri again.
                    GlideImage(
                        imageModel = { uri },
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        requestOptions = {
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                        },
                        imageOptions = ImageOptions(contentScale = ContentScale.Fit)
                    )
                }
                // Picks go straight to onSelected. Once the caller passes the new model or variant
                // back in, the effect above shows the enhance ad again.
                EnhancePanel(
                    Modifier.fillMaxWidth().padding(horizontal = 34.dp, vertical = 23.dp),
                    model,
                    variant,
                    isPremium,
                    onSuggestionSelected,
                    onSelected,
                    onPremium
                )
                Spacer(Modifier.height(12.dp))
                // Only non-premium users see the banner.
                if (!isPremium) {
                    GoogleBannerAd(googleAds = googleAds)
                }
            }

            // Placed after the Column so its dialogs cover the screen content.
            EnhanceDialogOverlay(
                enhanceAd = enhanceAd,
                saveAd = saveAd,
                model = model,
                variant = variant,
                isLoading = isLoading,
                hasError = hasError,
                uri = savedUri,
                isPremium = isPremium,
                onBack = onBack,
                onSave = save,
                onPremium = onPremium,
                onSelected = onSelected,
                saveRequested = awaitingSaveAd,
                showExitDialog = showExitDialog,
                showSaveDialog = showSaveDialog,
                showPreview = showPreview
            )
        }
    } else {
        // Also shown when findActivity finds no activity in the context, and it stays until one is
        // found.
        LoadingBox()
    }
}

/**
 * A full-screen scrim with a panel for saving after an ad or going premium. Tapping the scrim, or
 * tapping save, fades and slides the panel out before onDismiss runs.
 */
@Composable
fun SaveDialog(
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onPremium: () -> Unit
) {
    // Holds the dismiss coroutine. If the dialog leaves composition during the 300 ms wait, the
    // scope is cancelled and onDismiss is not called.
    val scope = rememberCoroutineScope()
    // Starts hidden and is made visible in the effect below, so alpha and offset animate in from 0
    // and -88.
    val visible = remember { mutableStateOf(false) }

    // Slides the panel out before dismissing.
    val dismiss = remember<() -> Unit> {
        {
            scope.launch {
                visible.value = false
                // Waits 300 ms so the exit animation can play before onDismiss removes the dialog.
                delay(300)
                onDismiss()
            }
        }
    }
    // Both animations use the default spec and follow visible, so setting it to false runs the
    // fade and the slide back out together.
    val alpha by animateFloatAsState(if (visible.value) 1f else 0f)
    // translationY is in pixels: the panel slides from 88 px above its place down to 0.
    val offsetY by animateFloatAsState(if (!visible.value) -88f else 0f)

    LaunchedEffect(Unit) {
        visible.value = true
    }

    // The alpha layer on the outer Box fades the scrim and the panel together. The clickable has
    // no indication, so tapping the scrim shows no ripple.
    Box(
        Modifier
            .graphicsLayer(alpha = alpha)
            .fillMaxSize()
            .background(ThemeColors.scrim)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = dismiss
            )
    ) {
        // translationY moves the panel only when drawn. Its layout slot and its padding inside the
        // scrim stay where they are.
        Column(
            Modifier
                .graphicsLayer(translationY = offsetY)
                .fillMaxWidth()
                .systemBarsPadding()
                .padding(horizontal = 20.dp, vertical = 75.dp)
                .background(MaterialTheme.colors.surface, RoundedCornerShape(23.dp))
                .padding(horizontal = 33.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            val saveText = stringResource(R.string.save)
            AppButton(
                Modifier.fillMaxWidth(),
                ButtonStyle.Secondary,
                {
                    // dismiss only launches a coroutine, so onSave runs at once and onDismiss
                    // follows about 300 ms later.
                    dismiss()
                    onSave()
                },
                R.drawable.ic_arrow_forward_rounded_filled,
                endIcon = R.drawable.ic_arrow_forward_rounded_filled,
                contentDescription = "Watch an Ad",
                text = saveText
            )
            val removeAdText = stringResource(R.string.remove_ad)
            // Going premium leaves the dialog open. Only dismiss or the save button close it.
            AppButton(
                Modifier.fillMaxWidth(),
                onClick = onPremium,
                icon = R.drawable.ic_premium_crown_only,
                endIcon = R.drawable.ic_premium_crown_only,
                text = removeAdText
            )
        }
    }
}
