package ai.prinolix.share

import kotlinx.coroutines.CoroutineScope

/**
 * Returns at once and never touches subscriptionStatus.
 */
internal class CheckSubscriptionJob {
    // Performs no subscription check.
    suspend operator fun invoke(viewModelScope: CoroutineScope) {
    }
}
