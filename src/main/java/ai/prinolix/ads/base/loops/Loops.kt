package ai.prinolix.ads.base.loops

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.base.types.AdVariant

/**
 * Attaches the loop to an ad handed over by a model, so its results reach the loop's status.
 */
@Suppress("UNCHECKED_CAST")
fun <A : BaseAd<T, R>, T : Any, R : AdVariant> BaseAd<*, *>.loop(loop: AdLoop<A, T, R, *>): A = loop.attach(this as A)

/**
 * A cached ad reports its dismissal and failure through [AttainmentLoop.withCallbacks].
 */
fun <A : ParamAd<T, R, Boolean>, T : Any, R : AdVariant> CachedAd<A, T, R>.loop(loop: AttainmentLoop<A, T, R>) =
    loop.withCallbacks(this)

/**
 * A cached ad reports its dismissal and failure through [EventLoop.withCallbacks].
 */
fun <A : CallbackAd<T, R>, T : Any, R : AdVariant> CachedAd<A, T, R>.loop(loop: EventLoop<A, T, R>) =
    loop.withCallbacks(this)
