/*
 * Adapts any mediator model's status flow into an AttainLoopStatus flow by passing every value
 * through StatusMapFlow.
 */
package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.base.mediators.StatusProvider
import ai.prinolix.ads.loops.status.AttainLoopStatus
import kotlinx.coroutines.flow.Flow

internal class MediatorStatusAdapter(model: MediatorModel<*, *, *, *>) : StatusProvider<AttainLoopStatus> {

    val statusFlow = StatusMapFlow(model.loop.status as Flow<Any>)

    /**
     * Generic casts are erased, so a wrong element type fails only when a value is collected.
     */
    override val status = statusFlow as Flow<AttainLoopStatus>
}
