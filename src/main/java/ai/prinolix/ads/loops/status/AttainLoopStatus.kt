/*
 * Lists the three end states reported by a reward loop.
 */
package ai.prinolix.ads.loops.status

/**
 * Outcome of a rewarded ad: the reward was attained, the ad was dismissed without it, or it failed.
 */
enum class AttainLoopStatus {
    ATTAINED,
    DISMISSED,
    FAILED
}
