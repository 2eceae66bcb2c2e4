package ai.prinolix.premium.ui

import ai.prinolix.photoeditor.framework.ads.InterstitialAdsHelper
import ai.prinolix.premium.ui.screens.IAPScreen
import ai.prinolix.premium.ui.screens.PackageFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

internal class IAPScreenContent(private val fragment: IAPFragment) {

    @Composable
    operator fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        val filter = remember { mutableStateOf(PackageFilter.ALL_PACKAGES) }
        val productState = fragment.viewModel.productState.collectAsState().value
        val purchaseState = fragment.viewModel.purchaseState.collectAsState().value

        IAPScreen(
            packageFilter = filter,
            productState = productState,
            purchaseState = purchaseState,
            showTrailText = fragment.remoteConfig.config.getBoolean("show_trail_text_in_iap"),
            onSubscribeClick = { packageId ->
                val activity = fragment.requireActivity()
                fragment.viewModel.purchase(activity, packageId)
            },
            onSubscriptionSuccess = {
                fragment.viewModel.mutablePurchaseState.value = null
            },
            onBackPressed = {
                // Show an interstitial before leaving when enabled remotely
                if (fragment.remoteConfig.config.getBoolean("enable_iap_screen_ad")) {
                    val activity = fragment.requireActivity()
                    InterstitialAdsHelper.showInterstitialAd(coroutineScope, fragment.ads, activity) {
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
