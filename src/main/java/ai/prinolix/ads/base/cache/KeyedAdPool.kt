/*
 * Pairs an ad-transforming initializer with a mutable map of ads keyed by variant, which starts
 * empty.
 */
package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant

abstract class KeyedAdPool<Ad : BaseAd<Config, Variant>, Config : Any?, Variant : AdVariant>(
    val initializer: (Ad) -> Ad
) {
    val adsByVariant = mutableMapOf<Variant, Ad>()
}
