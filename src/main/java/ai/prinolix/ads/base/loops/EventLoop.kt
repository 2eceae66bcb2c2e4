package ai.prinolix.ads.base.loops

import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.loops.status.BasicLoopStatus
import timber.log.Timber

/**
 * An AdLoop that reports dismiss and failure events of ads as [BasicLoopStatus].
 *
 */
abstract class EventLoop<A : CallbackAd<T, R>, T : Any, R : AdVariant> : AdLoop<A, T, R, BasicLoopStatus>() {

    /**
     * Attaches callbacks that emit the ad's dismiss and failure events.
     *
     * @return a ad object with callbacks attached.
     */
    final override fun attach(ad: A): A {
        // Existing callbacks are replaced, not chained. The earlier handlers are only logged.
        if (ad.onComplete != null) Timber.d("EventLoop override onDismiss")
        if (ad.onError != null) Timber.d("EventLoop override onFailure")

        ad.onComplete = {
            statusFlow.tryEmit(BasicLoopStatus.COMPLETED)
        }

        ad.onError = {
            statusFlow.tryEmit(BasicLoopStatus.FAILED)
        }

        return ad
    }

    /**
     * This applies the same status mapping as attach to a cached ad's callbacks. Any existing
     * handlers are overwritten without logging.
     */
    fun withCallbacks(ad: CachedAd<A, T, R>): CachedAd<A, T, R> {
        ad.onDismissed = {
            statusFlow.tryEmit(BasicLoopStatus.COMPLETED)
        }
        ad.onError = {
            statusFlow.tryEmit(BasicLoopStatus.FAILED)
        }
        return ad
    }
}
