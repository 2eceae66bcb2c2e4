package ai.prinolix.ads.base.loops

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.mediators.StatusProvider
import ai.prinolix.ads.base.types.AdVariant
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * No replay, so collectors see only statuses emitted after they subscribe. With one buffer slot
 * and DROP_OLDEST, tryEmit never fails and a slow collector keeps only the newest status.
 */
abstract class AdLoop<A : BaseAd<T, R>, T : Any, R : AdVariant, S : Any> : StatusProvider<S> {

    /**
     * A mutable status flow which exposes [status].
     */
    val statusFlow = MutableSharedFlow<S>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A read-only status flow of type [S] from [statusFlow].
     */
    override val status: Flow<S> = statusFlow

    /**
     * Attaches callbacks to the ad that report its status to [statusFlow].
     *
     * @return a ad object with callbacks attached.
     */
    abstract fun attach(ad: A): A
}
