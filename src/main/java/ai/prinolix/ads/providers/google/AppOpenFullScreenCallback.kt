/*
 * Passes Google full-screen events for an app open ad on to the owning GoogleAppOpenAd. Dismissal
 * calls its onComplete. A failure to show sets its status to Failed and calls onError, or calls
 * onComplete when no onError handler is set.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.errors.toIllegalStateException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(
    private val ad: GoogleAppOpenAd
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        ad.onComplete?.invoke()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        ad.statusFlow.value = AdStatus.Failed(error.toIllegalStateException())
        // The Elvis falls through only when onError is null, because invoke returns Unit for a set
        // handler. The handler gets an exception built from error.message alone, not the one
        // stored in statusFlow.
        ad.onError?.invoke(IllegalStateException(error.message)) ?: ad.onComplete?.invoke()
    }
}
