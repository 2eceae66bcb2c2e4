package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.base.mediators.StatusProvider
import kotlinx.coroutines.flow.Flow

internal class MediatorStatusAdapter(model: MediatorModel<*, *, *, Any>) : StatusProvider<Any> {

    /**
     * The status flow is read from model.loop once, at construction, and mapped per emitted value.
     */
    val statusFlow = StatusMapFlow(model.loop.status)

    override val status: Flow<Any> = statusFlow
}
