/*
 * Lists the Google app-open ad units. Priorities are 2 for DEFAULT_HIGH, 1 for DEFAULT_MID and the
 * default 0 for DEFAULT, and each entry keeps count 1.
 */
package ai.prinolix.ads.types.google

import ai.prinolix.ads.base.types.PrioritizedAdType

enum class GoogleAppOpenType(
    private val adUnitId: String,
    override val count: Int = 1,
    override val priority: Int = 0,
) : PrioritizedAdType {

    DEFAULT_HIGH(
        adUnitId = "ca-app-pub-0000000000000000/0000000001",
        priority = 2
    ),

    DEFAULT_MID(
        adUnitId = "ca-app-pub-0000000000000000/0000000002",
        priority = 1
    ),

    DEFAULT(
        adUnitId = "ca-app-pub-0000000000000000/0000000003"
    );

    /**
     * Exposes the private unit string read-only.
     */
    val id get() = adUnitId
}
