/*
 * Renders the GoogleBannerAd and GoogleNativeAd composables against a GoogleAdsRegistry built from
 * real caches, and checks what they show with and without a loaded ad. With no ad network
 * reachable, the fallback or placeholder content must appear. For the loaded case, the test puts a
 * ready banner straight into the banner cache pool, so the composable shows it instead of the
 * fallback. Taking the composable out of composition must then destroy that banner's AdView
 * exactly once.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import ai.prinolix.hostedIn
import ai.prinolix.ads.GoogleAdConfig
import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.cache.google.GoogleBannerCache
import ai.prinolix.ads.cache.google.GoogleInterstitialCache
import ai.prinolix.ads.cache.google.GoogleNativeCache
import ai.prinolix.ads.cache.google.GoogleRewardedCache
import ai.prinolix.ads.listeners.AdStatusProvider
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.google.GoogleBannerAd
import ai.prinolix.ads.types.google.GoogleBannerType
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AdComposablesTest {

    /**
     * Not annotated as a rule itself. It runs as part of the RuleChain that hostedIn builds from
     * it.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = hostedIn(compose)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val buffer = LogBuffer()
    /**
     * All four caches and the registry share one LogBuffer; the status provider starts at false.
     */
    private val ads = GoogleAdsRegistry(
        context, object : AdStatusProvider { override var status = false }, GoogleAdConfig(true),
        GoogleNativeCache(context, buffer), GoogleBannerCache(context, buffer),
        GoogleRewardedCache(context, buffer), GoogleInterstitialCache(context, buffer), buffer
    )

    @Test
    fun fallbackShowsWhileTheBannerFailsToLoad() {
        compose.setContent { GoogleBannerAd(googleAds = ads) { Text("fallback") } }
        // waitForIdle lets composition and any load it starts settle before the assert.
        compose.waitForIdle()
        compose.onNodeWithText("fallback").assertExists()
    }

    @Test
    fun nativePlaceholderShowsWhileTheAdFailsToLoad() {
        compose.setContent { GoogleNativeAd(ads = ads) { Text("placeholder") } }
        compose.waitForIdle()
        compose.onNodeWithText("placeholder").assertExists()
    }

    @Test
    fun loadedBannerReplacesTheFallbackAndIsDestroyedOnDispose() {
        // Counts calls to destroy on the banner's AdView.
        var destroyed = 0
        // A banner as it would be once loaded (the ad network is out of reach here).
        val banner = GoogleBannerAd(context, GoogleBannerType.DEFAULT).apply {
            // An AdView whose destroy only counts, so the test can see when disposal happens.
            instance = object : AdView(context) { override fun destroy() { destroyed++ } }
            // The banner is marked Ready as well as given an instance.
            statusFlow.value = AdStatus.Ready
        }
        // Replaces the pool's cached ad with one that already holds this banner and is Ready. Its
        // factory lambda returns the same banner if it is called.
        ads.bannerAdCachePool.cachedAd = CachedAd(listOf(GoogleBannerType.DEFAULT)) { _: GoogleBannerType -> banner }.apply {
            instance = banner
            statusFlow.value = AdStatus.Ready
        }
        // A state flag lets the test remove GoogleBannerAd from composition and so trigger its
        // disposal.
        val shown = mutableStateOf(true)
        compose.setContent { if (shown.value) GoogleBannerAd(googleAds = ads) { Text("fallback") } }
        compose.waitForIdle()
        compose.onNodeWithText("fallback").assertDoesNotExist()
        // While the banner is composed, it has not been destroyed.
        assertEquals(0, destroyed)
        shown.value = false
        compose.waitForIdle()
        // Leaving composition destroys the AdView once.
        assertEquals(1, destroyed)
    }
}
