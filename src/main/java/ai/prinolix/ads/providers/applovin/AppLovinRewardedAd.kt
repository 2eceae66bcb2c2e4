/*
 * Adapts an AppLovin MAX rewarded ad to the common ParamAd shape. load fetches the SDK object for
 * the type's unit id, attaches one listener and starts loading. That listener turns load and
 * display results into statusFlow values and onError calls. The reward flag is set when the SDK
 * grants a reward and reported when the ad closes. loadAndShow hands its display step to ParamAd's
 * two-argument show.
 */
package ai.prinolix.ads.providers.applovin

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.types.applovin.AppLovinRewardedType
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * AppLovin MAX rewarded ad of one [type]. onShown runs when the ad is displayed; on hiding,
 * onParam receives whether the user was rewarded.
 */
class AppLovinRewardedAd(
    private val activity: Activity,
    val type: AppLovinRewardedType
) : ParamAd<MaxRewardedAd, AppLovinRewardedType, Boolean>() {

    var onShown: ((MaxRewardedAd) -> Unit)? = null

    /**
     * Only onUserRewarded sets it, and only to true. onAdHidden reports whatever it holds, e.g.
     * false for an ad closed before the reward.
     */
    private var rewarded = false

    private val rewardedAdListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            statusFlow.value = AdStatus.Ready
        }

        // Status and onError receive the same exception object.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            val exception = IllegalStateException(error.message)
            statusFlow.value = AdStatus.Failed(exception)
            onError?.invoke(exception)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            // Skipped when no instance is stored, and the status is left unchanged.
            instance?.let { onShown?.invoke(it) }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            val exception = IllegalStateException(error.message)
            statusFlow.value = AdStatus.Failed(exception)
            onError?.invoke(exception)
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            rewarded = true
        }

        override fun onAdHidden(ad: MaxAd) {
            onParam?.invoke(rewarded)
        }

        override fun onAdClicked(ad: MaxAd) {}
        override fun onRewardedVideoStarted(ad: MaxAd) {}
        override fun onRewardedVideoCompleted(ad: MaxAd) {}
    }

    /**
     * The pool keeps one ad per key.
     */
    fun cacheKey(): AdVariant = type

    override fun provideConfig() = type

    override fun show(activity: Activity) {
        // Skipping (premium) counts as the reward attained without showing anything.
        onParam?.invoke(true)
    }

    /**
     * Each call replaces instance. Results arrive later through rewardedAdListener.
     */
    override fun load() {
        instance = MaxRewardedAd.getInstance(type.id, activity).also {
            it.setListener(rewardedAdListener)
            it.loadAd()
        }
    }

    override fun loadAndShow(activity: Activity) {
        show(activity) { showAd() }
    }
}
