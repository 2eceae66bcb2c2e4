/*
 * Lists the two end states reported by a loop without a reward.
 */
package ai.prinolix.ads.loops.status

/**
 * Outcome of an ad without a reward: it ran to its end (dismissed or skipped) or it failed.
 */
enum class BasicLoopStatus {
    COMPLETED,
    FAILED
}
