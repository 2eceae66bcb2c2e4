/*
 * Tests the home list for a non-premium user. EnhanceHomeContent shows the models that
 * EnhanceHomeViewModel loads from the shipped listing. It sends free models to onSelected and the
 * premium one to onPremium, and it fills the ad slot with a fallback that also leads to onPremium.
 * A 1200dp-tall window leaves room for every node clicked below. The ads registry is built from
 * real Google caches that all log to one LogBuffer.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.hostedIn
import ai.prinolix.ads.GoogleAdConfig
import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.cache.google.GoogleBannerCache
import ai.prinolix.ads.cache.google.GoogleInterstitialCache
import ai.prinolix.ads.cache.google.GoogleNativeCache
import ai.prinolix.ads.cache.google.GoogleRewardedCache
import ai.prinolix.ads.listeners.AdStatusProvider
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.payments.PaymentClient
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.preferences.PurchaseValidator
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1200dp")
class EnhanceHomeContentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = hostedIn(compose)

    /**
     * A PaymentClient proxy that throws on any call, so billing must never be reached here.
     */
    private val billing = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PaymentClient::class.java)
    ) { _, _, _ -> error("not used") } as PaymentClient

    @Test
    fun nonPremiumHomeListsTheAssetModelsWithThePremiumOneLockedAndTheAdFallback() {
        val json = Json { ignoreUnknownKeys = true }
        val viewModel = EnhanceHomeViewModel(
            EnhanceRepository(context, json), PurchasePreferences(context, PurchaseValidator(context, billing))
        )
        val buffer = LogBuffer()
        val ads = GoogleAdsRegistry(
            context, object : AdStatusProvider { override var status = false }, GoogleAdConfig(true),
            GoogleNativeCache(context, buffer), GoogleBannerCache(context, buffer),
            GoogleRewardedCache(context, buffer), GoogleInterstitialCache(context, buffer), buffer
        )
        // selected records the titles passed to onSelected, and premiumClicks counts the calls to
        // onPremium.
        val selected = mutableListOf<String>()
        var premiumClicks = 0
        compose.setContent {
            EnhanceHomeContent(
                googleAds = ads, models = viewModel.models, isPremium = false,
                onSelected = { selected += it.title }, onPremium = { premiumClicks++ }
            )
        }
        compose.onNodeWithText("Enhance").performClick()
        compose.onNodeWithText("Colorise").performClick()
        // Beautify is the premium model: locked for a non-premium user, it leads to the paywall.
        compose.onNodeWithText("Beautify").performClick()
        // Only the two free models reach onSelected, while the Beautify click counted as the first
        // premium click.
        assertEquals(listOf("Enhance", "Colorise"), selected)
        assertEquals(1, premiumClicks)
        // The native ad cannot load here, so its slot shows the banner with its "Remove Ads" entry.
        compose.onNodeWithText("Remove Ads").performClick()
        // The fallback's entry is a second way to the paywall, which raises the count to 2.
        assertEquals(2, premiumClicks)
    }
}
