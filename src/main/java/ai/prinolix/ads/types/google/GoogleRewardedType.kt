/*
 * Lists the Google rewarded ad units. Priorities are 2, 1 and 0 for DEFAULT_HIGH, DEFAULT_MEDIUM
 * and DEFAULT, and every entry keeps the default count of 1.
 */
package ai.prinolix.ads.types.google

import ai.prinolix.ads.base.types.PrioritizedAdType

enum class GoogleRewardedType(
    private val adUnitId: String,
    override val count: Int = 1,
    override val priority: Int = 0,
) : PrioritizedAdType {

    DEFAULT_HIGH(
        adUnitId = "ca-app-pub-0000000000000000/0000000006",
        priority = 2
    ),

    DEFAULT_MEDIUM(
        adUnitId = "ca-app-pub-0000000000000000/0000000007",
        priority = 1
    ),

    DEFAULT(adUnitId = "ca-app-pub-0000000000000000/0000000008");

    /**
     * Read-only access to the private unit string.
     */
    val id get() = adUnitId
}
