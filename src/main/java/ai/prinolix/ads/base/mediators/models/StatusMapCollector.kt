/*
 * Applies the transform to each value and emits the result downstream, keeping order and the
 * caller's coroutine.
 */
package ai.prinolix.ads.base.mediators.models

import kotlinx.coroutines.flow.FlowCollector

internal class StatusMapCollector(
    private val downstream: FlowCollector<Any>,
    private val transform: (Any) -> Any
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        downstream.emit(transform(value))
    }
}
