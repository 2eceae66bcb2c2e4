/*
 * Sets an ad's status provider and returns the same ad, so the call can be chained.
 */
package ai.prinolix.ads.listeners

import ai.prinolix.ads.base.BaseAd

/**
 * Gives the ad the provider whose status (premium) stops its loading and showing.
 */
fun <A : BaseAd<*, *>> A.withListener(listener: AdStatusProvider) = apply {
    this.listener = listener
}
