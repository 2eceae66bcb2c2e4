/*
 * Lists the lifecycle states of an ad; only Failed carries data, the error.
 */
package ai.prinolix.ads.base

sealed class AdStatus {
    object UnInitialized : AdStatus()

    object Initializing : AdStatus()

    object Ready : AdStatus()

    object Shown : AdStatus()

    data class Failed(val error: Throwable) : AdStatus()
}
