/*
 * Formats an AdBenchmark as one Timber debug line tagged with the ad's class name.
 */
package ai.prinolix.ads.loggers

import ai.prinolix.ads.base.AdStatus
import timber.log.Timber

internal object TimberBenchmarkLogger : (AdBenchmark) -> Unit {
    override fun invoke(benchmark: AdBenchmark) {
        with(benchmark) {
            // Timber.tag applies only to the next log call on this thread, so it must come before
            // the Timber.d in whichever branch runs.
            Timber.tag(ad::class.java.simpleName)
            when {
                // This check comes first, so an equal pair logs as an attach even when both are
                // Failed; only this branch prints the attach trace.
                last == current -> {
                    Timber.d("(${ad.provideConfig()}): Logger attached: ${current.identityString} ${trace.onAttach}")
                }

                current is AdStatus.Failed -> {
                    val message = buildString {
                        append("(${ad.provideConfig()}): ")
                        append("${last.identityString} -> ")
                        append("${current.identityString}")
                        append("(${current.error}) in ")
                        // The resulting message reads like "(config): X@1a -> Failed@2b(error) in
                        // 120ms".
                        append("${timeTaken}ms")
                    }
                    Timber.d(message)
                }

                else -> {
                    val message = buildString {
                        append("(${ad.provideConfig()}): ")
                        append("${last.identityString} -> ")
                        append("${current.identityString} in ")
                        append("${timeTaken}ms")
                    }
                    Timber.d(message)
                }
            }
        }
    }
}
