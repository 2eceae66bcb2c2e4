/*
 * Holds the context, status listener, config, loggers and the Google native, banner, rewarded and
 * interstitial cache pools. The app-open factory reads its context and loggers from here.
 * getBannerAd builds a new banner ad for each call and hands it, with the banner pool, to
 * getOrCreateCachedAd.
 */
package ai.prinolix.ads

import ai.prinolix.ads.base.cache.getOrCreateCachedAd
import ai.prinolix.ads.cache.google.GoogleBannerCache
import ai.prinolix.ads.cache.google.GoogleInterstitialCache
import ai.prinolix.ads.cache.google.GoogleNativeCache
import ai.prinolix.ads.cache.google.GoogleRewardedCache
import ai.prinolix.ads.listeners.AdStatusProvider
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.google.GoogleBannerAd
import ai.prinolix.ads.types.google.GoogleBannerType

import android.content.Context

class GoogleAdsRegistry(
    val context: Context,
    val listener: AdStatusProvider,
    val config: GoogleAdConfig,
    val nativeAdCachePool: GoogleNativeCache,
    val bannerAdCachePool: GoogleBannerCache,
    val rewardedAdCachePool: GoogleRewardedCache,
    val interstitialAdCachePool: GoogleInterstitialCache,
    val loggers: LogBuffer
) {
    /**
     * A fixed list of three test device identifiers.
     */
    val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB",
        "B001BCA12DD6C2E3E3090080608C52A9",
        "392A8CF655C58E4D5C96B3D740DFB64D")

    /**
     * The banner pool's cached ad; the pool is refilled with a freshly preloaded one.
     */
    fun getBannerAd(variant: GoogleBannerType) = getOrCreateCachedAd(GoogleBannerAd(context, variant), bannerAdCachePool)
}
