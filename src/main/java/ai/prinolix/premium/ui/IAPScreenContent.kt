/*
 * Renders the in-app purchase screen by reading the host fragment's view model flows and remote
 * config, and routes the screen's callbacks back to them. Product and purchase state are collected
 * as Compose state, so the screen recomposes whenever the view model emits. Purchases go through
 * the view model using the fragment's activity. Dismissing a result clears the purchase state, and
 * leaving the screen may first show an interstitial ad.
 */
package ai.prinolix.premium.ui

import ai.prinolix.photoeditor.framework.ads.InterstitialAdsHelper
import ai.prinolix.premium.ui.screens.IAPScreen
import ai.prinolix.premium.ui.screens.PackageFilter
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

internal class IAPScreenContent(private val fragment: IAPFragment) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        // This scope is tied to the composition and runs the interstitial ad flow started from the
        // back callback.
        val coroutineScope = rememberCoroutineScope()
        // The filter starts on TRIAL each time this content enters composition, because remember
        // keeps it only for that lifetime.
        val filter = remember { mutableStateOf(PackageFilter.TRIAL) }
        val productState = fragment.viewModel.productState.collectAsState().value
        val purchaseState = fragment.viewModel.purchaseState.collectAsState().value

        // onPurchaseStatus sets the purchase state to null, which the view model treats as having
        // no result to show.
        IAPScreen(
            filterState = filter,
            packages = productState,
            purchaseState = purchaseState,
            showTrailText = fragment.adsConfig.remoteConfig.getBoolean("show_trail_text_in_iap"),
            onPurchase = { packageId ->
                val activity = fragment.requireActivity()
                fragment.viewModel.purchase(activity, packageId)
            },
            onPurchaseStatus = {
                fragment.viewModel.mutablePurchaseState.value = null
            },
            onBack = {
                // Show an interstitial before leaving when enabled remotely
                if (fragment.adsConfig.remoteConfig.getBoolean("enable_iap_screen_ad")) {
                    val activity = fragment.requireActivity()
                    // Navigation is passed to the ad helper as a callback, so going back waits on
                    // that helper instead of happening at once.
                    InterstitialAdsHelper.showInterstitialAd(coroutineScope, fragment.interstitialAdProvider, activity) {
                        fragment.navController.value.navigateUp()
                    }
                }
                else {
                    fragment.navController.value.navigateUp()
                }
            },
        )
    }
}
