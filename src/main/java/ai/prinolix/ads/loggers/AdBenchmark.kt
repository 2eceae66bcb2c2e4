/*
 * One status change of an ad, with its elapsed milliseconds and captured stack traces.
 */
package ai.prinolix.ads.loggers

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.BaseAd

data class AdBenchmark(
    val ad: BaseAd<*, *>,
    val last: AdStatus,
    val current: AdStatus,
    val timeTaken: Long,
    val trace: AdBenchmarkTrace
)
