/*
 * Turns an AppLovin rewarded ad's callbacks into loop statuses. attach wraps the ad's existing
 * onParam and onError handlers so that each earlier handler still runs first, and then a status is
 * pushed into the inherited statusFlow with tryEmit.
 */
package ai.prinolix.ads.loops.applovin

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.base.loops.AttainmentLoop
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.ads.providers.applovin.AppLovinRewardedAd
import ai.prinolix.ads.types.applovin.AppLovinRewardedType
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * AppLovin's implementation for an AttainmentLoop.
 */
class AppLovinRewardedLoop : AttainmentLoop<AppLovinRewardedAd, MaxRewardedAd, AppLovinRewardedType>() {

    /** Hook into callbacks for event updates. */
    override fun attach(ad: AppLovinRewardedAd) = hookCallbacks(ad)

    /**
     * Calling this twice on one ad chains the wrappers, so each callback would emit its status
     * twice.
     */
    fun hookCallbacks(ad: AppLovinRewardedAd) = ad.apply {
        // Emit loop updates from complete and error callbacks.
        val previousCompleteCallback = ad.onParam
        // A true parameter emits ATTAINED and a false one emits DISMISSED.
        onParam = {
            previousCompleteCallback?.invoke(it)
            this@AppLovinRewardedLoop.statusFlow.tryEmit(
                if (it) AttainLoopStatus.ATTAINED
                else AttainLoopStatus.DISMISSED
            )
        }

        val previousErrorCallback = ad.onError
        // Any error, whatever its value, emits FAILED.
        onError = {
            previousErrorCallback?.invoke(it)
            this@AppLovinRewardedLoop.statusFlow.tryEmit(AttainLoopStatus.FAILED)
        }
    }
}
