package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.loggers.AdBenchmark
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent

class AdAnalyticsLogger(
    private val analytics: AnalyticsConsumer,
) : (AdBenchmark) -> Unit {

    override fun invoke(benchmark: AdBenchmark) {
        // Ads, configs and statuses are logged by their simple class names, not by their contents.
        analytics.track(
            AnalyticsEvent.AdLoggingEvent(
                adName = benchmark.ad::class.java.simpleName,
                adConfig = benchmark.ad.provideConfig()::class.java.simpleName,
                lastAdStatus = benchmark.last::class.java.simpleName,
                currentAdStatus = benchmark.current::class.java.simpleName,
                timeTaken = benchmark.timeTaken,
                adError = benchmark.current.let {
                    // Only a Failed current status yields an error message; every other status
                    // logs null.
                    if (it is AdStatus.Failed) return@let it.error?.message
                    null
                }
            )
        )
    }
}
