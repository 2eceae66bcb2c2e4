package ai.prinolix.analytics.dependencies

import ai.prinolix.analytics.events.AnalyticsEvent

/**
 * AnalyticsConsumer dispatches events to the corresponding custom tracking tool.
 */
interface AnalyticsConsumer {

    /**
     * Track an Analytics event.
     */
    fun track(event: AnalyticsEvent)
}
