/*
 * Cold flow that maps upstream values through StatusMapper; each collect call starts a fresh
 * upstream collection wrapped in a StatusMapCollector.
 */
package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.mediators.ChainedMediator.StatusMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusMapFlow(outer: Flow<Any>) : Flow<Any> {

    private val upstream = outer

    /**
     * Unchecked cast: a wrong element type fails only when the function is invoked.
     */
    private val transform = StatusMapper as (Any) -> Any

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(StatusMapCollector(collector, transform))
    }
}
