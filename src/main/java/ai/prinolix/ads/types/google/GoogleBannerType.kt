/*
 * Lists Google banner placements with a unit id, an ad count and a priority, and exposes the unit
 * id through id.
 */
package ai.prinolix.ads.types.google

import ai.prinolix.ads.base.types.PrioritizedAdType

/**
 * DEFAULT uses the defaults, priority 0 and count 1.
 */
enum class GoogleBannerType(
    private val adUnitId: String,
    override val count: Int = 1,
    override val priority: Int = 0,
) : PrioritizedAdType {

    DEFAULT("ca-app-pub-0000000000000000/0000000009");

    val id get() = adUnitId
}
