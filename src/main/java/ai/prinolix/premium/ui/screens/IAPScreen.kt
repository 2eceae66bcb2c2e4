/*
 * Builds the paywall from two results: packages chooses the main content, while purchaseState
 * drives a loading overlay, toasts and closing. A loaded package set renders PlanOptionsContent or
 * PackagesScreen by the current filter; an error or Idle renders IAPError or LoadingText instead.
 * All of it sits in one Box, where later children draw over earlier ones: content, then the
 * purchase overlay, then the close icon. LoadingText serves both the package load and the
 * purchase.
 */
package ai.prinolix.premium.ui.screens

import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.photoeditor.framework.models.ResultState
import ai.prinolix.photoeditor.framework.ui.modifiers.throttledClickable
import ai.prinolix.photoeditor.framework.utils.showToast
import ai.prinolix.premium.models.VyroPackages
import ai.prinolix.premium.ui.components.CloseIcon
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mirator.facefix.R
import timber.log.Timber

/**
 * Paywall screen. The selected filter picks which content is shown. Each new purchaseState can
 * show a toast and, on success, close the screen.
 */
@Composable
@ExperimentalAnimationApi
fun IAPScreen(
    filterState: MutableState<PackageFilter> = remember { mutableStateOf(PackageFilter.TRIAL) },
    packages: ResultState<VyroPackages>,
    purchaseState: ResultState<String>?,
    showTrailText: Boolean,
    onPurchase: (SkuDetailsModel) -> Unit,
    onPurchaseStatus: () -> Unit,
    onBack: () -> Unit,
) {

    // Read here because CompositionLocal values can only be read during composition; the
    // LaunchedEffect below runs in a coroutine and uses this captured context for its toasts.
    val context = LocalContext.current
    // Writes through this delegate update the caller's filterState, so a caller-supplied state
    // holder sees filter changes.
    var selectedFilter by filterState

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {

        // Success animates between filters. Error and Loading are centred over the background.
        when (packages) {
            is ResultState.Success -> AnimatedContent(
                targetState = selectedFilter,
                transitionSpec = IAPScreenTransition(),
            ) {
                // AnimatedContent passes the target filter as it; while a transition runs, the
                // outgoing and incoming filters each render their own Box at the same time.
                Box {
                    // The first filter shows the plan options, the second the full package list
                    when (it) {
                        PackageFilter.TRIAL -> {
                            // Keyed on filterState, so the lambda is rebuilt only when a different
                            // state holder is passed. Otherwise the child gets the same instance
                            // on every recomposition.
                            val onDismiss = remember(filterState) { ResetPackageFilterAction(filterState) }
                            // showTrailText and onPurchase pass straight through; this screen
                            // never calls onPurchase itself, so buying starts only from the child
                            // content.
                            PlanOptionsContent(packages.data, showTrailText, onPurchase, onDismiss)
                        }
                        PackageFilter.ALL_PACKAGES -> {
                            // This branch receives only onPurchase, with no action for changing
                            // the filter.
                            PackagesScreen(packages.data, onPurchase)
                        }
                    }
                }
            }
            is ResultState.Error -> IAPError(modifier = Modifier.align(Alignment.Center), error = packages)
            // Idle shows the spinner with the loading_text string; LoadingText fills the Box, so
            // the content area stays covered until packages turns into Success or Error.
            ResultState.Idle -> LoadingText(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.loading_text)
            )
        }

        // Declared after the content so it draws on top of it while a purchase is loading.
        AnimatedVisibility(
            visible = purchaseState is ResultState.Idle,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The overlay fills the Box with an opaque background, so the paywall is hidden rather
            // than dimmed while purchaseState is Idle; a null purchaseState does not show it. Its
            // caption is a fixed string, not a resource.
            LoadingText(modifier = Modifier.align(Alignment.Center), text = "Loading info...")
        }

        // Keyed on purchaseState, so it runs once per new value. Emitting an equal value again
        // shows no second toast. Null and Loading are ignored.
        LaunchedEffect(purchaseState) {
            // Example: purchaseState going null, Idle, Success("Done") runs this block three
            // times; the first two passes do nothing, the third toasts "Done", reports the status
            // and closes.
            if (purchaseState != ResultState.Idle && purchaseState != null) {
                if (purchaseState is ResultState.Success) {
                    context.showToast(purchaseState.data)
                    // The status callback runs before onBack, so it is reported before the screen
                    // is closed.
                    onPurchaseStatus()
                    // onBack is also the close icon's action, so a successful purchase leaves the
                    // screen exactly as a tap on that icon would.
                    onBack()
                } else if (purchaseState is ResultState.Error) {
                    // If the throwable has no message, toString() shows the text "null".
                    context.showToast(purchaseState.throwable.message.toString())
                }
            }
        }

        // Declared last so it stays above the loading overlay and can still be tapped. The
        // throttle keeps rapid taps from calling onBack many times.
        CloseIcon(
            modifier = Modifier
                .padding(18.dp)
                .align(Alignment.TopEnd)
                .throttledClickable(enabled = true, label = "Close", semantics = Role.Button, onClick = onBack)
        )
    }
}

/**
 * Shows the premium_billing_failed title and, when the throwable has one, its message beneath; the
 * caller's modifier positions the whole column.
 */
@Composable
fun IAPError(
    modifier: Modifier = Modifier,
    error: ResultState.Error,
) {
    // Logs once per error value rather than on every recomposition.
    LaunchedEffect(error) {
        // Timber.e with a throwable logs it at error level with its stack trace.
        Timber.e(error.throwable)
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.premium_billing_failed),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h4,
        )
        // The !! below relies on this check, since message is read twice.
        if (error.throwable.message != null) {
            // Spacer and message both sit inside the check, so a null message leaves no empty gap
            // under the title.
            Spacer(Modifier.height(8.dp))
            Text(
                text = error.throwable.message!!,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle2.copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}

/**
 * A spinner above a caption, centred in a column that takes all the space its parent allows.
 */
@Composable
fun LoadingText(
    modifier: Modifier  = Modifier,
    text: String,
) {
    // fillMaxSize plus an opaque background hides whatever is drawn beneath it.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // No progress value is passed, so the indicator is indeterminate and spins until it leaves
        // composition.
        CircularProgressIndicator(
            color = MaterialTheme.colors.primary
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
    }
}
