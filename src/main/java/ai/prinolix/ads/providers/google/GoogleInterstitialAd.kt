/*
 * Loads a Google interstitial ad for the variant's ad unit id and reports its lifecycle through
 * the inherited statusFlow, onError and onComplete. On success, the load callback sets the status
 * to Ready, attaches the full-screen callback and stores the ad in instance. loadAndShow gives the
 * inherited show overload InterstitialAd::show as the action that displays the ad. Dismissal then
 * calls onComplete. A failure to show sets the status to Failed and calls onError, or onComplete
 * when no onError handler is set.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.errors.toIllegalStateException
import ai.prinolix.ads.types.google.GoogleInterstitialType
import kotlinx.coroutines.SupervisorJob
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleInterstitialAd(
    private val context: Context,
    val variant: GoogleInterstitialType
) : CallbackAd<InterstitialAd, GoogleInterstitialType>() {

    private val loadCallback = InterstitialLoadCallback()

    private val fullScreenCallback = InterstitialFullScreenCallback()

    override fun provideConfig() = variant

    override fun show(activity: Activity) {
        onComplete?.invoke()
    }

    override fun load() {
        val request = AdRequest.Builder().build()

        // Dispatchers.Main posts the request, so load() returns before it starts. The scope is
        // never cancelled.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            InterstitialAd.load(context, variant.id, request, loadCallback)
        }
    }

    override fun loadAndShow(activity: Activity) {
        show(activity, InterstitialAd::show)
    }

    private inner class InterstitialLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            statusFlow.value = AdStatus.Ready
            // The callback is attached before the ad is stored, so every ad that reaches instance
            // reports its dismissal and show failures.
            ad.fullScreenContentCallback = fullScreenCallback
            instance = ad
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            statusFlow.value = AdStatus.Failed(error.toIllegalStateException())
            // With no onError handler, a load failure is visible only as Failed in statusFlow. No
            // onComplete is called here.
            onError?.invoke(error.toIllegalStateException())
        }
    }

    private inner class InterstitialFullScreenCallback : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            onComplete?.invoke()
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            super.onAdFailedToShowFullScreenContent(error)
            statusFlow.value = AdStatus.Failed(error.toIllegalStateException())
            // onComplete runs only when onError is null. The handler receives a new
            // IllegalStateException built from error.message, not the exception stored in
            // statusFlow.
            onError?.invoke(IllegalStateException(error.message)) ?: onComplete?.invoke()
        }
    }
}
