/*
 * Adds an optional no-argument onComplete callback to BaseAd.
 */
package ai.prinolix.ads.base

import ai.prinolix.ads.base.types.AdVariant

abstract class CallbackAd<T, R : AdVariant> : BaseAd<T, R>() {
    var onComplete: (() -> Unit)? = null
}
