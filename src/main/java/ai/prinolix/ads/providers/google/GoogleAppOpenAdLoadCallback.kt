/*
 * Records the result of an app open ad load on the owning GoogleAppOpenAd, updating its status
 * flow and, on success, storing the loaded ad with the owner's full-screen callback attached.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.errors.toIllegalStateException
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class GoogleAppOpenAdLoadCallback(
    private val owner: GoogleAppOpenAd
) : AppOpenAd.AppOpenAdLoadCallback() {


    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        owner.statusFlow.value = AdStatus.Failed(error.toIllegalStateException())
        // onError is optional, so when it is null the failure is recorded only in statusFlow.
        owner.onError?.invoke(error.toIllegalStateException())
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        owner.statusFlow.value = AdStatus.Ready
        ad.fullScreenContentCallback = owner.fullScreenCallback
        owner.instance = ad
    }
}
