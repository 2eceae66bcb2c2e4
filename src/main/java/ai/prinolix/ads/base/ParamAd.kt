/*
 * Adds an optional onParam callback that takes a value of type P.
 */
package ai.prinolix.ads.base

import ai.prinolix.ads.base.types.AdVariant

abstract class ParamAd<T, R : AdVariant, P> : BaseAd<T, R>() {
    var onParam: ((P) -> Unit)? = null
}
