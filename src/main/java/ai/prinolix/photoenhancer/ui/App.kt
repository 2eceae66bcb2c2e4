package ai.prinolix.photoenhancer.ui

import ai.prinolix.ads.AppOpenLifecycleCallbacks
import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.GoogleAppOpenAdFactory
import ai.prinolix.ads.PriorityComparator
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.listeners.withListener
import ai.prinolix.ads.loggers.attachLoggers
import ai.prinolix.ads.providers.google.GoogleAppOpenAd
import ai.prinolix.ads.types.google.GoogleAppOpenType
import ai.prinolix.cipher.CipherInitializer
import kotlinx.coroutines.SupervisorJob
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Application class that sets up crash reporting, ads and the cipher.
 */
@HiltAndroidApp
class App : HiltBaseApplication() {

    @Inject
    lateinit var googleAds: GoogleAdsRegistry

    @Inject
    lateinit var initializer: CipherInitializer

    /**
     * Crash reporting is set up first so that failures during ad or cipher setup can be collected.
     */
    override fun onCreate() {
        super.onCreate()
        initCrashlytics()
        initAds()
        initCipher()
    }

    /**
     * Enabling collection at runtime overrides any manifest setting and stays in effect across
     * launches.
     */
    private fun initCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    private fun initAds() {
        // Current status reported by the ad listener
        val adListener = googleAds.listener.status

        // Initialize Google Ads Module
        MobileAds.initialize(googleAds.context)
        // Test device IDs are applied only in test mode; otherwise requests go out without them.
        if (googleAds.config.debug) {
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(googleAds.testDeviceIds).build()
            )
        }

        // Initialize all ad cache pools
        googleAds.nativeAdCachePool.load(googleAds.context, adListener)
        googleAds.rewardedAdCachePool.load(googleAds.context, adListener)
        googleAds.interstitialAdCachePool.load(googleAds.context, adListener)
        googleAds.bannerAdCachePool.load(googleAds.context, adListener)

        // Application-level coroutine scope for the app open ad
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        // AppOpenAd
        GoogleAppOpenAd(googleAds.context, GoogleAppOpenType.DEFAULT)

        // Register the app open ad types by priority
        val priorityComparator = PriorityComparator()
        // CachedAd receives the app open types already ordered by PriorityComparator.
        val appOpenTypes = GoogleAppOpenType.values().sortedWith(priorityComparator)
        val cache = CachedAd(appOpenTypes, GoogleAppOpenAdFactory(googleAds))
        cache.load()

        // Attach runtime loggers to the app open ad
        cache.attachLoggers(googleAds.loggers.entries)

        // Attach the ad listener to the app open ad
        cache.withListener(googleAds.listener)

        // Callback for AppOpenAd
        val lifecycleObserver = AppOpenLifecycleCallbacks(Ref.BooleanRef(), this, scope, cache)
        // Registered on the application, so the lifecycle of every activity created from here on
        // reaches the app open ad callbacks.
        registerActivityLifecycleCallbacks(lifecycleObserver)
    }

    private fun initCipher() {
        // Own IO scope, so cipher setup runs off the main thread and onCreate does not wait for
        // it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            initializer.init(3)
        }
    }
}
