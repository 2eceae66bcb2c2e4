/*
 * Fans each event out to three consumers while presenting them as a single AnalyticsConsumer.
 */
package ai.prinolix.analytics

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent

class CompositeAnalyticsConsumer(
    private val first: AnalyticsConsumer,
    private val second: AnalyticsConsumer,
    private val third:AnalyticsConsumer
) : AnalyticsConsumer {
    /**
     * Calls run first, second, third in turn, so an exception thrown by one skips the consumers
     * after it.
     */
    override fun track(event: AnalyticsEvent) {
        first.track(event)
        second.track(event)
        third.track(event)
    }
}
