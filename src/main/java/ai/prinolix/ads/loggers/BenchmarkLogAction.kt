/*
 * Forwards each benchmark to TimberBenchmarkLogger.
 */
package ai.prinolix.ads.loggers

internal object BenchmarkLogAction : (AdBenchmark) -> Unit {
    override fun invoke(benchmark: AdBenchmark) {
        TimberBenchmarkLogger(benchmark = benchmark)
    }
}
