/*
 * Converts each emitted subscription result into a premium flag and passes it on to a wrapped
 * Boolean collector.
 */
package ai.prinolix.premium.preferences

import ai.prinolix.photoeditor.framework.models.ResultState
import ai.prinolix.premium.models.SubscriptionState
import kotlinx.coroutines.flow.FlowCollector

// Maps each subscription result to whether the user counts as premium.
class CheckSubscriptionCollector<T>(
    private val upstream: FlowCollector<Boolean>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not a ResultState throw ClassCastException; Idle counts as premium, and
        // Success counts only when its state is not NONE.
        val isSubscribed = when(val state = value as ResultState<*>) {
            is ResultState.Error -> false
            is ResultState.Idle -> true
            is ResultState.Success -> state.data != SubscriptionState.NONE
        }
        upstream.emit(isSubscribed)
    }
}
