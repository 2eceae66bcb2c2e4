package ai.prinolix.ads.base.cache

import androidx.lifecycle.m
import androidx.lifecycle.v

/**
 * A lifecycle observer whose create and destroy callbacks always fail.
 */
class LifecycleCachePoolObserver : m {

    /**
     * Always throws NullPointerException, as does y; every other callback here does nothing.
     */
    override fun c(activityOwner: v) {
        throw NullPointerException()
    }

    override fun u() {}

    override fun v() {}

    override fun w() {}

    override fun x(activityOwner: v) {}

    override fun y(activityOwner: v) {
        throw NullPointerException()
    }
}
