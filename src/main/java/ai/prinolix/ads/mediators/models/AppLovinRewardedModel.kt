/*
 * Offers the single default AppLovin rewarded variant to mediation and builds a fresh ad each time
 * getAd is called.
 */
package ai.prinolix.ads.mediators.models

import ai.prinolix.ads.AdsHost
import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.loops.loop
import ai.prinolix.ads.base.mediators.models.MediatorModel
import ai.prinolix.ads.listeners.withListener
import ai.prinolix.ads.loops.applovin.AppLovinRewardedLoop
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.ads.providers.applovin.AppLovinRewardedAd
import ai.prinolix.ads.types.applovin.AppLovinRewardedType
import com.applovin.mediation.ads.MaxRewardedAd

class AppLovinRewardedModel(
  val ads: AdsHost,
  override val loop: AppLovinRewardedLoop,
) : MediatorModel<AppLovinRewardedAd, MaxRewardedAd, AppLovinRewardedType, AttainLoopStatus>(listOf(AppLovinRewardedType.DEFAULT), loop) {

  /**
   * Callbacks for the new ad are bound through the host's rewarded cache pool under the ad's cache
   * key. The ad then gets the host listener and is hooked to the loop. It is passed to callback
   * and returned.
   */
  override fun getAd(): BaseAd<*, *> {
    return AppLovinRewardedAd(ads.activity, AppLovinRewardedType.DEFAULT).let { ad ->
      ads.rewardedCachePool.bindCallbacks(ad, ad.cacheKey())
        .apply { withListener(ads.listener) }
        .loop(loop)
        .also { callback(it) }
    }
  }
}
