/*
 * Narrows MediatorModel so its first type argument is a CachedAd over the same ad, second and
 * variant types, and adds a second ad-scoped callback.
 */
package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.base.mediators.StatusProvider
import ai.prinolix.ads.base.types.AdVariant

abstract class CallbackMediatorModel<A, T, R, S>(
    variants: List<R>,
    loop: StatusProvider<S>
) : MediatorModel<CachedAd<A, T, R>, A, R, S>(variants, loop)
        where A : BaseAd<T, R>,
              R : AdVariant {
    /**
     * Defaults to a no-op and is open, so subclasses may override it.
     */
    open var callback2: A.() -> Unit = {}
}
