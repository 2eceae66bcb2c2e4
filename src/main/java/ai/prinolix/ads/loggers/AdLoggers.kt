/*
 * Subscribes each logger to an ad's status in its own scope and reports every emission as an
 * AdBenchmark with its timing and traces.
 */
package ai.prinolix.ads.loggers

import ai.prinolix.ads.base.BaseAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun <A : BaseAd<*, *>> A.attachLoggers(loggers: List<(AdBenchmark) -> Unit>): A {

    loggers.forEach { listener ->

        val scope = CoroutineScope(Dispatchers.Default)
        // Captured once at attach time, dropping the first two frames, which begin with
        // Thread.getStackTrace itself.
        val onAttach = Thread.currentThread().stackTrace.drop(2)
        scope.launch {

            var last = status.value
            var startTime = System.currentTimeMillis()
            // If status replays its current value on collect, as a StateFlow does, the first
            // report has last equal to current.
            status.collect {
                val endTime = System.currentTimeMillis()
                listener(
                    AdBenchmark(
                        ad = this@attachLoggers,
                        last = last,
                        current = it,
                        timeTaken = endTime - startTime,
                        trace = AdBenchmarkTrace(
                            onAttach = onAttach,
                            onEmit = Thread.currentThread().stackTrace.drop(2)
                        )
                    )
                )
                last = it
                // The clock restarts after the listener returns, so the listener's own run time is
                // excluded from the next interval.
                startTime = System.currentTimeMillis()
            }
        }
    }
    return this
}

/**
 * Gives the class simple name plus the hex hashCode; for example, a hashCode of 255 gives
 * "Name@ff".
 */
internal val Any.identityString: String
    get() = "${this::class.java.simpleName}@${Integer.toHexString(hashCode())}"
