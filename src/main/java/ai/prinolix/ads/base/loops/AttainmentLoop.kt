/*
 * Turns an ad's boolean result and errors into AttainLoopStatus values on the status flow. attach
 * wires a ParamAd's own callbacks, while withCallbacks wires a CachedAd's dismiss and error
 * callbacks.
 */
package ai.prinolix.ads.base.loops

import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.loops.status.AttainLoopStatus
import timber.log.Timber

abstract class AttainmentLoop<A : ParamAd<T, R, Boolean>, T : Any, R : AdVariant>
    : AdLoop<A, T, R, AttainLoopStatus>() {

    override fun attach(ad: A): A {
        // Any callback already set is replaced below, not chained; it is only logged.
        if (ad.onParam != null) Timber.d("EventLoop override onDismiss")
        if (ad.onError != null) Timber.d("EventLoop override onFailure")

        // True maps to ATTAINED and false to DISMISSED.
        ad.onParam = { attained ->
            statusFlow.tryEmit(if (attained) AttainLoopStatus.ATTAINED else AttainLoopStatus.DISMISSED)
        }

        ad.onError = {
            statusFlow.tryEmit(AttainLoopStatus.FAILED)
        }

        return ad
    }

    fun withCallbacks(ad: CachedAd<A, T, R>): CachedAd<A, T, R> {
        // A cached ad's dismissal counts as ATTAINED, never DISMISSED.
        ad.onDismissed = {
            statusFlow.tryEmit(AttainLoopStatus.ATTAINED)
        }
        ad.onError = {
            statusFlow.tryEmit(AttainLoopStatus.FAILED)
        }
        return ad
    }
}
