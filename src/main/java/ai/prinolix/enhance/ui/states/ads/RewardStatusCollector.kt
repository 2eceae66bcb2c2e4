/*
 * Takes each reward status from the ad's flow, logs it, stores it for the variant and publishes
 * it. It then cancels the collecting job, so collection ends after the first status.
 */
package ai.prinolix.enhance.ui.states.ads

import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.ads.loops.status.AttainLoopStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class RewardStatusCollector(
    private val state: AdsState,
    private val variant: EnhanceVariant?
) : FlowCollector<AttainLoopStatus> {
    override suspend fun emit(value: AttainLoopStatus) {
        Timber.d("Reward status: $value")
        state.statuses[variant] = value
        state.loopStatus.value = value
        state.job?.cancel()
    }
}
