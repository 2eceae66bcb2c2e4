/*
 * Acts as a function object that turns each AdBenchmark into one AdLoggingEvent for the analytics
 * consumer. The event carries the simple class names of the ad, its config, and the previous and
 * current status, plus the time taken.
 */
package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.loggers.AdBenchmark
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent

class AdAnalyticsLogger(
    private val analytics: AnalyticsConsumer,
) : (AdBenchmark) -> Unit {

    override fun invoke(benchmark: AdBenchmark) {
        analytics.track(
            AnalyticsEvent.AdLoggingEvent(
                type = benchmark.ad::class.java.simpleName,
                variant = benchmark.ad.provideConfig()::class.java.simpleName,
                before = benchmark.last::class.java.simpleName,
                current = benchmark.current::class.java.simpleName,
                timeTaken = benchmark.timeTaken,
                failureMessage = benchmark.current.let {
                    // Only a Failed status yields a message, and it is null when that failure
                    // carries no error.
                    if (it is AdStatus.Failed) return@let it.error?.message
                    null
                }
            )
        )
    }
}
