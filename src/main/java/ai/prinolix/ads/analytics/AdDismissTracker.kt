/*
 * Records an interstitial "dismiss" event under adId, then runs onDismiss if one was given; it can
 * stand in wherever a no-argument callback is expected.
 */
package ai.prinolix.ads.analytics

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent

class AdDismissTracker(
    private val analytics: AnalyticsConsumer,
    private val adId: String,
    private val onDismiss: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        analytics.track(AnalyticsEvent.InterstitialAdEvent("dismiss", adId))
        onDismiss?.invoke()
    }
}
