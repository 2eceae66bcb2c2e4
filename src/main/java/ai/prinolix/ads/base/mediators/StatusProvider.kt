package ai.prinolix.ads.base.mediators

import kotlinx.coroutines.flow.Flow

/**
 * Interface for provide status Flow.
 *
 * !!! Internal usage only !!!
 */
interface StatusProvider<State> {

    /**
     * Implementations expose status changes here; the adapter uses only the first one.
     */
    val status: Flow<State>
}
