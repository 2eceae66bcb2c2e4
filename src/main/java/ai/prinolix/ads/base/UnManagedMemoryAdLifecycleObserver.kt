package ai.prinolix.ads.base

import androidx.lifecycle.m
import androidx.lifecycle.v

/**
 * Callbacks u, v, w, c, x and y return Unit and do nothing else.
 */
class UnManagedMemoryAdLifecycleObserver : m {
    override fun u() =
        Unit

    override fun v() =
        Unit

    override fun w() =
        Unit

    override fun c(owner: v) =
        Unit

    override fun x(owner: v) = Unit

    override fun y(owner: v) = Unit
}
