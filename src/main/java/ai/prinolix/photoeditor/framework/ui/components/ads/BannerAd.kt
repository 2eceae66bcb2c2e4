/*
 * Shows a banner ad through a two-step hand-off kept in three remembered states. Once shown, the
 * registry's cached ad delivers a GoogleBannerAd through onShown, and that ad delivers its AdView
 * the same way. Each stored value re-keys the next effect. The Box swaps the fallback for the
 * AdView once the last value is set.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.providers.google.GoogleBannerAd
import ai.prinolix.ads.types.google.GoogleBannerType
import ai.prinolix.ads.GoogleAdsRegistry
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdView

/**
 * Displays [GoogleBannerAd].
 * @param googleAds Google Ad Registry containing necessary configuration for ads.
 * @param modifier Modifiers to be applied.
 * @param content Fallback composable content to display.
 */
@Composable
fun GoogleBannerAd(
    modifier: Modifier = Modifier,
    googleAds: GoogleAdsRegistry,
    content: @Composable () -> Unit = {},
) {
    // Read on each composition, so a different activity re-keys both load effects.
    val activity = LocalContext.current.findActivity()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Each state holds one step's result; null means that step has not delivered yet.
    var ad by remember { mutableStateOf<CachedAd<GoogleBannerAd, AdView, GoogleBannerType>?>(value = null) }
    var googleBannerAd by remember { mutableStateOf<GoogleBannerAd?>(value = null) }
    var adView by remember { mutableStateOf<AdView?>(value = null) }
    // In previews the fallback is shown and no ad is requested.
    if (LocalInspectionMode.current) {
        content()
        return
    }

    // Create banner Ad and destroy it on life cycle end.
    DisposableEffect(key1 = lifecycle) {
        // Without an activity no ad is requested, so the fallback content stays visible.
        if (activity != null) {
            // A cached ad is requested again whenever the lifecycle changes. Its onShown hands
            // over the GoogleBannerAd that later yields the view.
            ad = googleAds.getBannerAd(variant = GoogleBannerType.DEFAULT).apply {
                // Setting googleBannerAd re-keys the AdView effect, which then shows this banner.
                onShown = { googleBannerAd = it }
            }
        }
        // Only a banner that reached onShown is destroyed.
        onDispose { googleBannerAd?.destroyAd() }
    }

    // Load Banner Ad.
    LaunchedEffect(key1 = activity, key2 = ad) {
        // This is the first step of two. Showing the cached ad yields the GoogleBannerAd.
        if (activity != null) ad?.loadAndShow(activity)
    }

    // Load AdView.
    LaunchedEffect(key1 = activity, key2 = googleBannerAd) {
        // The callback is set before show so the AdView is captured. Setting adView switches the
        // Box from the fallback to the ad.
        googleBannerAd?.apply { onShown = { adView = it } }
        // While googleBannerAd is null this effect does nothing, until the first step delivers.
        if (activity != null) googleBannerAd?.loadAndShow(activity)
    }

    // Show AdView, or the fallback content until it is available.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Reading adView here makes the Box recompose when the view arrives.
        if (adView != null) {
            // The !! relies on the check just above; the factory hands back the delivered AdView
            // itself.
            AndroidView(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                factory = { adView!! },
            )
        } else {
            // Shown until the second step delivers an AdView.
            content()
        }
    }
}
