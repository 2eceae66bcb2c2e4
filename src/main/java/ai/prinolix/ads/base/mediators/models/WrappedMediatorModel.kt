/*
 * Exposes any mediator model under AttainLoopStatus-typed generics, taking its callback and
 * delegating getAd to it.
 */
package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.loops.status.AttainLoopStatus

internal class WrappedMediatorModel(
    private val inner: MediatorModel<*, *, *, *>,
    variants: List<AdVariant>,
    loop: MediatorStatusAdapter,
) : MediatorModel<BaseAd<Any, AdVariant>, Any, AdVariant, AttainLoopStatus>(variants, loop) {

    /**
     * The callback is copied once, so later reassignments on the inner model are not seen here.
     */
    init {
        callback = inner.callback as BaseAd<Any, AdVariant>.() -> Unit
    }

    override fun getAd(): BaseAd<*, *>? {
        return inner.getAd()
    }
}
