/*
 * Acts as an error callback: it records an interstitial "failed" event for adId first, then passes
 * the same Throwable to onFailure when one was given.
 */
package ai.prinolix.ads.analytics

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent

/**
 * Tracks an interstitial "failed" event before forwarding the error.
 */
class AdFailureTracker(
    private val analytics: AnalyticsConsumer,
    private val adId: String,
    private val onFailure: ((Throwable) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        analytics.track(AnalyticsEvent.InterstitialAdEvent("failed", adId))
        onFailure?.invoke(throwable)
    }
}
