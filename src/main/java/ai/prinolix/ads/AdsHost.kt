/*
 * Bundles an ad status listener, the AppLovin rewarded cache pool and the hosting activity.
 */
package ai.prinolix.ads

import ai.prinolix.ads.cache.applovin.AppLovinInterstitialCache
import ai.prinolix.ads.cache.applovin.AppLovinNativeCache
import ai.prinolix.ads.cache.applovin.AppLovinRewardedCache
import ai.prinolix.ads.listeners.AdStatusProvider

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

class AdsHost(
    context: Context,
    val listener: AdStatusProvider,
    interstitialCachePool: AppLovinInterstitialCache,
    val rewardedCachePool: AppLovinRewardedCache,
    nativeCachePool: AppLovinNativeCache
){
    /**
     * The cast throws ClassCastException unless the given context is an AppCompatActivity.
     */
    val activity = context as AppCompatActivity
}
