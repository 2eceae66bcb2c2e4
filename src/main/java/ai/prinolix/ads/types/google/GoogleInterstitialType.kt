/*
 * Lists the Google interstitial ad units. DEFAULT_HIGH has priority 1, DEFAULT keeps priority 0,
 * and both keep count 1.
 */
package ai.prinolix.ads.types.google

import ai.prinolix.ads.base.types.PrioritizedAdType

enum class GoogleInterstitialType(
    private val adUnitId: String,
    override val count: Int = 1,
    override val priority: Int = 0,
) : PrioritizedAdType {

    DEFAULT_HIGH(
        adUnitId = "ca-app-pub-0000000000000000/0000000004",
        priority = 1
    ),

    DEFAULT("ca-app-pub-0000000000000000/0000000005");

    val id get() = adUnitId
}
