/*
 * Adapts a Google Mobile Ads rewarded ad to ParamAd. load starts RewardedAd.load on the main
 * dispatcher. Its callback sets statusFlow to Ready or Failed, attaches the full-screen callback
 * to the loaded ad and stores the ad as instance. The load callback, reward listener and
 * full-screen callback are each built once with this ad and reused on every load and show.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.errors.toIllegalStateException
import ai.prinolix.ads.types.google.GoogleRewardedType
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Google rewarded ad, shaped like [GoogleInterstitialAd]. On dismissal onParam receives whether
 * the user earned the reward ([GoogleRewardListener] sets it, [GoogleRewardedAdCallback] reports it).
 */
class GoogleRewardedAd(
    private val context: Context,
    val variant: GoogleRewardedType
) : ParamAd<RewardedAd, GoogleRewardedType, Boolean>() {

    /**
     * JvmField exposes it to Java as a plain field without a getter or setter.
     */
    @JvmField
    var rewardEarned = false

    val rewardStatus: Boolean get() = rewardEarned

    private val loadCallback = RewardedLoadCallback()

    private val fullScreenCallback = GoogleRewardedAdCallback(this)

    private val rewardListener = GoogleRewardListener(this)

    override fun provideConfig() = variant

    override fun show(activity: Activity) {
        // Skipping (premium) counts as the reward attained without showing anything.
        onParam?.invoke(true)
    }

    /**
     * Returns at once; the outcome arrives later through loadCallback.
     */
    override fun load() {
        val request = AdRequest.Builder().build()

        // The Mobile Ads SDK expects loads to start on the main thread.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            RewardedAd.load(context, variant.id, request, loadCallback)
        }
    }

    override fun loadAndShow(activity: Activity) {
        show(activity) { show(it, rewardListener) }
    }

    private inner class RewardedLoadCallback : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            super.onAdLoaded(ad)
            statusFlow.value = AdStatus.Ready
            // The full-screen callback is attached before the ad is stored, so the stored instance
            // always carries it.
            ad.fullScreenContentCallback = fullScreenCallback
            instance = ad
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            // Two exceptions with the same message are built, one for the status and one for
            // onError.
            statusFlow.value = AdStatus.Failed(error.toIllegalStateException())
            onError?.invoke(error.toIllegalStateException())
        }
    }
}
