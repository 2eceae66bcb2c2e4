/*
 * Tests EnhanceScreen's ad and save flow on a real composition. show builds the screen from the
 * first shipped model with stubbed dependencies. These are a rewarded ad whose loop status is
 * fixed up front, an ads registry created by Unsafe.allocateInstance without running any
 * constructor, and an onSave callback that records each URI in saves. Each test takes one ad
 * outcome and one premium state, then checks which dialog appears and whether Save reaches onSave.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class EnhanceScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The outer rule registers ComponentActivity with the shadow package manager before the
     * compose rule it wraps launches that activity.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager).addOrUpdateActivity(
                ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = context.packageName }
            )
        }
    }).around(compose)

    /** A rewarded ad whose loop ends with [result] as soon as its status is collected. */
    private class Rewarded(result: AttainLoopStatus) : RewardedAdProvider {
        // With replay = 1, tryEmit succeeds even without a collector, and any later collector gets
        // the result at once.
        override val status = MutableSharedFlow<AttainLoopStatus>(replay = 1).apply { tryEmit(result) }
        // Loading is a no-op, so the screen learns the ad's outcome only from status.
        override fun loadAd(scope: CoroutineScope, onParamAd: (ParamAd<*, *, Boolean>) -> Unit, onCallbackAd: (CallbackAd<*, *>) -> Unit) {}
    }

    private val saves = mutableListOf<Uri>()

    // The banner draws nothing in inspection mode, so the screen never uses its registry.
    private val noAds = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null).let { it as sun.misc.Unsafe }
        .allocateInstance(GoogleAdsRegistry::class.java) as GoogleAdsRegistry
    private val enhanced = Uri.parse("file:///out.jpg")

    private fun show(ad: AttainLoopStatus, isPremium: Boolean, enhancedUri: Uri? = enhanced) {
        val model = EnhanceRepository(context, Json { ignoreUnknownKeys = true }).getEnhanceModels().first()
        // commit writes the flag synchronously, so the screen reads false for first_time_save when
        // it is composed.
        val prefs = AppPreferences(context).apply { preferences.edit().putBoolean("first_time_save", false).commit() }
        compose.setContent {
          CompositionLocalProvider(LocalInspectionMode provides true) {
            EnhanceScreen(
                analytics = object : AnalyticsConsumer { override fun track(event: AnalyticsEvent) {} },
                googleAds = noAds, remoteAd = Rewarded(ad), prefs = prefs, model = model,
                uri = Uri.parse("file:///in.jpg"), enhancedUri = enhancedUri, savedUri = null,
                variant = null, isPremium = isPremium, isLoading = false, hasError = false,
                onSelected = { _, _ -> }, onSuggestionSelected = {}, onSave = { uri, _, _ -> saves += uri },
                onBack = {}, onPremium = {}
            )
          }
        }
        // Moves the test clock on by a second so that delays and animations started on first
        // composition complete.
        compose.mainClock.advanceTimeBy(1_000)
    }

    @Test fun aDismissedEnhanceAdCoversTheResultWithTheAdDialog() {
        show(AttainLoopStatus.DISMISSED, isPremium = true)
        compose.onNodeWithText("Watch the ad again").assertExists()
    }

    @Test fun premiumSavesTheResultAtOnce() {
        show(AttainLoopStatus.ATTAINED, isPremium = true)
        // With the ad attained and a result URI present, no processing indicator is shown.
        compose.onNodeWithText("Processing photo…").assertDoesNotExist()
        compose.onNodeWithText("Save").performClick()
        assertEquals(listOf(enhanced), saves)
    }

    @Test fun saveWhileTheResultIsLoadingSavesNothing() {
        // A null enhancedUri stands for a result that is still loading.
        show(AttainLoopStatus.ATTAINED, isPremium = true, enhancedUri = null)
        compose.onNodeWithText("Save").performClick()
        assertEquals(emptyList<Uri>(), saves)
    }

    @Test fun othersSaveAfterTheSaveAd() {
        show(AttainLoopStatus.ATTAINED, isPremium = false)
        // For a non-premium user, Save only opens the save dialog, and nothing reaches onSave yet.
        compose.onNodeWithText("Save").performClick()
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(emptyList<Uri>(), saves)
        // The save dialog's own button starts the save ad, whose reward saves.
        compose.onAllNodesWithText("Save")[1].performClick()
        // The advance lets the attained save ad finish its loop before onSave is checked.
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(listOf(enhanced), saves)
    }
}
