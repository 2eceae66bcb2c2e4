/*
 * Offers the default Google interstitial variant to mediation. It gets an ad from the interstitial
 * cache pool, wires it to the registry listener and the loop, and reports it through callback.
 */
package ai.prinolix.ads.mediators.models

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.cache.getOrCreateCachedAd
import ai.prinolix.ads.base.loops.loop
import ai.prinolix.ads.base.mediators.models.CallbackMediatorModel
import ai.prinolix.ads.listeners.withListener
import ai.prinolix.ads.loops.google.GoogleInterstitialLoop
import ai.prinolix.ads.loops.status.BasicLoopStatus
import ai.prinolix.ads.providers.google.GoogleInterstitialAd
import ai.prinolix.ads.types.google.GoogleInterstitialType
import com.google.android.gms.ads.interstitial.InterstitialAd

class GoogleInterstitialModel(
  val ads: GoogleAdsRegistry,
  override val loop: GoogleInterstitialLoop,
) : CallbackMediatorModel<GoogleInterstitialAd, InterstitialAd, GoogleInterstitialType, BasicLoopStatus>(listOf(GoogleInterstitialType.DEFAULT), loop) {

  override fun getAd(): BaseAd<*, *> {
    // A GoogleInterstitialAd is built on every call, whichever ad the pool hands back.
    val cachedAd = getOrCreateCachedAd(
      GoogleInterstitialAd(ads.context, GoogleInterstitialType.DEFAULT),
      ads.interstitialAdCachePool
    )
    cachedAd.withListener(ads.listener)
    // Ads handed over by the cache go through the loop as well.
    cachedAd.onShown = {
      callback2(it.loop(loop))
    }
    // The returned ad is looped here and reported through callback. Any ad later passed to onShown
    // is looped separately and reported through callback2 instead.
    cachedAd.loop(loop)
    callback(cachedAd)
    return cachedAd
  }

}
