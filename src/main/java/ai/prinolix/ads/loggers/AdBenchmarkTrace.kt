/*
 * Stack frames captured when a logger was attached and when a status was emitted.
 */
package ai.prinolix.ads.loggers

data class AdBenchmarkTrace(
    val onAttach: List<StackTraceElement>,
    val onEmit: List<StackTraceElement>
)
