/*
 * Acts as an error callback that records a rewarded event before forwarding the Throwable to
 * onFailure; the event name comes from AdNameProvider called with null, falling back to "failed"
 * when it yields null.
 */
package ai.prinolix.ads.analytics

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.ui.states.ads.AdNameProvider

class AdNamedFailureTracker(
    private val analytics: AnalyticsConsumer,
    private val adId: String,
    private val onFailure: ((Throwable) -> Unit)?
) : (Throwable) -> Unit {
    private val adNameProvider: ((Boolean?) -> String?)? = AdNameProvider

    override fun invoke(throwable: Throwable) {
        val name = adNameProvider?.invoke(null) ?: "failed"
        analytics.track(AnalyticsEvent.RewardedAdEvent(name, adId))
        onFailure?.invoke(throwable)
    }
}
