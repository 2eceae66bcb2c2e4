/*
 * Holds a mediator's variants, its status source and an ad-scoped callback; each subclass decides
 * which ad getAd returns, or null.
 */
package ai.prinolix.ads.base.mediators.models

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.mediators.StatusProvider
import ai.prinolix.ads.base.types.AdVariant

abstract class MediatorModel<A, T, R : AdVariant, S>(
    val variants: List<R>,
    open val loop: StatusProvider<S>
) where A : BaseAd<T, R> {

    /**
     * Starts as a no-op; it stays mutable so wrappers can copy or replace it.
     */
    var callback: A.() -> Unit = {}

    abstract fun getAd(): BaseAd<*, *>?
}
