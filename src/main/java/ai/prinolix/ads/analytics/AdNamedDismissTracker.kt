/*
 * Wraps a Boolean dismiss callback: each call asks AdNameProvider for an event name from the
 * Boolean, falling back to "dismiss" on null, records a rewarded event with adId, then forwards
 * the Boolean to onDismiss.
 */
package ai.prinolix.ads.analytics

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.ui.states.ads.AdNameProvider

class AdNamedDismissTracker(
    private val analytics: AnalyticsConsumer,
    private val adId: String,
    private val onDismiss: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    private val adNameProvider: ((Boolean?) -> String?)? = AdNameProvider

    override fun invoke(value: Boolean) {
        val name = adNameProvider?.invoke(value) ?: "dismiss"
        analytics.track(AnalyticsEvent.RewardedAdEvent(name, adId))
        onDismiss?.invoke(value)
    }
}
