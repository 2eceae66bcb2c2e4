package ai.prinolix.ads.loggers

/**
 * Log buffer holds the loggers to attach to ads later.
 */
class LogBuffer {
    /**
     * Read when an ad is attached, so later additions reach only later ads.
     */
    val entries = ArrayList<(AdBenchmark) -> Unit>()
}
