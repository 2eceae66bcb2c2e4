/*
 * Runs ad mediators as a fallback chain: dispatch loads the mediator owning the first variant and
 * watches for its first status. With one variant left, that status is published directly;
 * otherwise present decides whether to publish it or try the remaining variants.
 */
package ai.prinolix.ads.base.mediators

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.mediators.models.MediatorModel
import ai.prinolix.ads.base.types.AdVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class MediatorAdAdapter<Ad : BaseAd<*, *>, AdStatus : Any> {

    // Abstraction
    // ------------
    abstract val mediators: List<MediatorModel<*, *, *, AdStatus>>

    abstract suspend fun present(
        status: AdStatus,
        emit: suspend () -> Unit,
        launchRemaining: suspend () -> Unit,
    )


    // Implementation
    // ---------------
    private val hotFlow = MutableSharedFlow<AdStatus>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Collectors see only statuses emitted after they subscribe, as nothing is replayed; the
     * one-slot buffer that drops the oldest value means emit never suspends.
     */
    val flow: SharedFlow<AdStatus> = hotFlow

    fun dispatch(scope: CoroutineScope, mediators: List<AdVariant>) {
        // Throws NoSuchElementException if the list is empty or if no mediator lists this variant.
        val next = mediators.first()
        val mediator = this.mediators.first { it.variants.contains(next) }

        scope.launch {

            // Status observation.
            launch {

                if (mediators.size == 1) {
                    // Emit to hot flow.
                    mediator.loop.status.collect { status ->
                        hotFlow.emit(status)
                        // Cancels this observer, so only the first status is handled.
                        cancel()
                    }

                } else {
                    // launchRemaining dispatches again on the outer scope with the first variant
                    // dropped, so [a, b, c] continues as [b, c].
                    mediator.loop.status.collect { status ->
                        present(
                            status = status,
                            emit = { hotFlow.emit(status) },
                            launchRemaining = {
                                scope.launch { dispatch(scope, mediators.drop(1)) }
                            }
                        )
                        cancel()
                    }
                }
            }

            // Load ad.
            launch {
                mediator.getAd()
            }
        }
    }
}
