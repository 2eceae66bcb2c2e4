/*
 * Robolectric tests for the ad stack's failure and premium paths: interstitial failure, app-open
 * fallback across types, premium bypass, chained mediation and analytics logging. Each test builds
 * real components or small fakes, collects their status flows on a main-dispatcher scope, and
 * drives the main looper with waitUntil until the expected state appears. The tests rely on real
 * loads ending in Failed here.
 */
package ai.prinolix.ads

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.base.loops.AdLoop
import ai.prinolix.ads.base.mediators.models.MediatorModel
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.cache.google.GoogleBannerCache
import ai.prinolix.ads.cache.google.GoogleInterstitialCache
import ai.prinolix.ads.cache.google.GoogleNativeCache
import ai.prinolix.ads.cache.google.GoogleRewardedCache
import ai.prinolix.ads.listeners.AdStatusProvider
import ai.prinolix.ads.listeners.withListener
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.loggers.attachLoggers
import ai.prinolix.ads.loops.google.GoogleInterstitialLoop
import ai.prinolix.ads.loops.google.GoogleRewardedLoop
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.ads.loops.status.BasicLoopStatus
import ai.prinolix.ads.mediators.ChainedMediator
import ai.prinolix.ads.mediators.models.GoogleInterstitialModel
import ai.prinolix.ads.mediators.models.GoogleRewardedModel
import ai.prinolix.ads.providers.google.GoogleAppOpenAd
import ai.prinolix.ads.types.google.GoogleAppOpenType
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.photoeditor.framework.ads.AdAnalyticsLogger
import ai.prinolix.photoeditor.framework.ads.GoogleInterstitialAdProvider
import ai.prinolix.photoeditor.framework.ads.InterstitialAdsHelper
import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AdsFailurePathTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * SupervisorJob keeps one failing collector from cancelling the others; Dispatchers.Main runs
     * on Robolectric's main looper, so launched code advances as waitUntil idles it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The premium flag that the registry and listeners read; only
     * premiumSkipsLoadingAndShowingAndCountsAsAttained passes true.
     */
    private class Premium(override var status: Boolean) : AdStatusProvider

    /**
     * Polls at most 200 times, idling the main looper and sleeping 10ms between checks, about 2
     * seconds in all, and returns quietly on timeout. waitUntil { false } therefore always runs
     * all 200 rounds, which lets pending work settle before the asserts.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /**
     * The registry and all four caches share one LogBuffer, so every log line lands in the same
     * buffer.
     */
    private fun registry(premium: Boolean, buffer: LogBuffer = LogBuffer()) = GoogleAdsRegistry(
        context, Premium(premium), GoogleAdConfig(true),
        GoogleNativeCache(context, buffer), GoogleBannerCache(context, buffer),
        GoogleRewardedCache(context, buffer), GoogleInterstitialCache(context, buffer), buffer
    )

    @Test
    fun interstitialFailureRunsOnDoneOnce() {
        val ads = registry(premium = false)
        ads.interstitialAdCachePool.load(context, false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = GoogleInterstitialAdProvider(activity, GoogleInterstitialModel(ads, GoogleInterstitialLoop()))
        val statuses = mutableListOf<BasicLoopStatus>()
        scope.launch { provider.status.collect { statuses += it } }
        var done = 0
        InterstitialAdsHelper.showInterstitialAd(scope, provider, activity) { done++ }
        waitUntil { done > 0 }
        // Once done reaches 1, the full wait gives a second onDone call time to arrive, so the
        // count check catches duplicates.
        waitUntil { false }
        assertEquals(1, done)
        // FAILED must be the only status collected, with nothing before or after it.
        assertEquals(listOf(BasicLoopStatus.FAILED), statuses)
    }

    @Test
    fun appOpenTriesEveryTypeInPriorityOrderThenFails() {
        val tried = mutableListOf<GoogleAppOpenType>()
        val types = GoogleAppOpenType.values().sortedWith(PriorityComparator())
        // The factory records each type it builds, so tried shows the order in which CachedAd
        // falls back.
        val cache = CachedAd(types) { type: GoogleAppOpenType -> tried += type; GoogleAppOpenAd(context, type).apply { initialize() } }
        cache.initialize()
        waitUntil { cache.status.value is AdStatus.Failed }
        // Each type is tried once, highest priority first, before the cache as a whole reports
        // Failed.
        assertEquals(listOf(GoogleAppOpenType.DEFAULT_HIGH, GoogleAppOpenType.DEFAULT_MID, GoogleAppOpenType.DEFAULT), tried)
        assertTrue(cache.status.value is AdStatus.Failed)
    }

    @Test
    fun premiumSkipsLoadingAndShowingAndCountsAsAttained() {
        val ads = registry(premium = true)
        ads.rewardedAdCachePool.load(context, true)
        val model = GoogleRewardedModel(ads, GoogleRewardedLoop())
        val statuses = mutableListOf<AttainLoopStatus>()
        scope.launch { model.loop.status.collect { statuses += it } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The callback asks the model to show or load on the activity; with premium on, the
        // asserts below expect no load at all.
        model.callback = { showOrLoad(activity) }
        waitUntil { false }
        // The model hands out the pooled CachedAd; its inner instance is what the next assertion
        // inspects.
        val cached = model.getAd() as CachedAd<*, *, *>
        waitUntil { statuses.isNotEmpty() }
        // The premium flag kept the pooled ad from loading.
        assertEquals(AdStatus.UnInitialized, (cached.instance as BaseAd<*, *>).status.value)
        assertEquals(listOf(AttainLoopStatus.ATTAINED), statuses)
    }

    private class FakeVariant(val name: String) : AdVariant

    private class FakeLoop<S : Any> : AdLoop<BaseAd<Any, AdVariant>, Any, AdVariant, S>() {
        override fun attach(ad: BaseAd<Any, AdVariant>) = ad
    }

    /**
     * Each FakeModel adds its variant name to the shared calls list and emits its preset result
     * when asked for an ad, returning null, so calls shows which models the mediator asked and in
     * what order.
     */
    private class FakeModel<S : Any>(
        val variant: FakeVariant, val result: S, val calls: MutableList<String>, val fake: FakeLoop<S> = FakeLoop()
    ) : MediatorModel<BaseAd<Any, AdVariant>, Any, AdVariant, S>(listOf(variant), fake) {
        override fun getAd(): BaseAd<*, *>? {
            calls += variant.name
            fake.statusFlow.tryEmit(result)
            return null
        }
    }

    @Test
    fun chainMovesOnOnlyOnFailureAndStopsAtFirstSuccess() {
        val calls = mutableListOf<String>()
        val first = FakeModel(FakeVariant("applovin"), AttainLoopStatus.FAILED, calls)
        val second = FakeModel(FakeVariant("rewarded"), AttainLoopStatus.ATTAINED, calls)
        val third = FakeModel(FakeVariant("interstitial"), BasicLoopStatus.COMPLETED, calls)
        // The expected call order below shows that appLovinModels are tried before googleModels.
        val mediator = ChainedMediator<BaseAd<*, *>>(appLovinModels = listOf(first, second), googleModels = listOf(third))
        val statuses = mutableListOf<AttainLoopStatus>()
        scope.launch { mediator.flow.collect { statuses += it } }
        // Idles the looper fully so the launched collector is running before dispatch.
        waitUntil { false }
        mediator.dispatch(scope, listOf(first.variant, second.variant, third.variant))
        waitUntil { statuses.isNotEmpty() }
        waitUntil { false }
        // Calls stop at the second model: its ATTAINED ends the chain, and the interstitial model
        // is never asked.
        assertEquals(listOf("applovin", "rewarded"), calls)
        // A single ATTAINED, so the first model's FAILED is not forwarded to the mediator's flow.
        assertEquals(listOf(AttainLoopStatus.ATTAINED), statuses)
    }

    @Test
    fun chainMapsTheLastInterstitialStatus() {
        val calls = mutableListOf<String>()
        val first = FakeModel(FakeVariant("applovin"), AttainLoopStatus.FAILED, calls)
        // The last model reports a BasicLoopStatus, unlike the AttainLoopStatus that the
        // mediator's flow carries.
        val third = FakeModel(FakeVariant("interstitial"), BasicLoopStatus.FAILED, calls)
        val mediator = ChainedMediator<BaseAd<*, *>>(appLovinModels = listOf(first), googleModels = listOf(third))
        val statuses = mutableListOf<AttainLoopStatus>()
        scope.launch { mediator.flow.collect { statuses += it } }
        waitUntil { false }
        mediator.dispatch(scope, listOf(first.variant, third.variant))
        waitUntil { statuses.isNotEmpty() }
        assertEquals(listOf("applovin", "interstitial"), calls)
        // BasicLoopStatus.FAILED comes out as AttainLoopStatus.FAILED, and only once: the first
        // model's failure was not emitted.
        assertEquals(listOf(AttainLoopStatus.FAILED), statuses)
    }

    @Test
    fun statusChangesReachTheAnalyticsLogger() {
        val events = mutableListOf<AnalyticsEvent>()
        val analytics = object : AnalyticsConsumer {
            // Writes lock on events, as do the reads in the waits and in the mapping below.
            override fun track(event: AnalyticsEvent) { synchronized(events) { events += event } }
        }
        val ad = GoogleAppOpenAd(context, GoogleAppOpenType.DEFAULT)
            .withListener(Premium(false))
            .attachLoggers(listOf(AdAnalyticsLogger(analytics)))
        // An event arrives before initialize, produced by wrapping the ad with the listener and
        // loggers; it carries the UnInitialized status checked below.
        waitUntil { synchronized(events) { events.isNotEmpty() } }
        ad.initialize()
        waitUntil { synchronized(events) { events.size >= 3 } }
        val currents = synchronized(events) { events.map { it.bundle!!.getString("current") } }
        assertEquals("UnInitialized", currents.first())
        assertEquals("Failed", currents.last())
        assertEquals("AdLogging", events.last().name)
        // The last event is named AdLogging, and its failureMessage holds the failure text, which
        // contains "out of reach" here.
        assertTrue(events.last().bundle!!.getString("failureMessage")!!.contains("out of reach"))
    }
}
