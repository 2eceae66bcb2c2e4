package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant

internal class WrappedMediatorModel(
    private val inner: MediatorModel<BaseAd<Any, Any>, Any, AdVariant, Any>,
    variants: List<AdVariant>,
    loop: MediatorStatusAdapter,
) : MediatorModel<BaseAd<Any, Any>, Any, AdVariant, Any>(variants, loop) {

    init {
        // Copied once at construction, so later assignments to inner.callback are not seen by this
        // wrapper.
        callback = inner.callback
    }

    override fun getAd(): BaseAd<Any, Any>? {
        return inner.getAd()
    }
}
