/*
 * Subclasses list variants and build one ad per activity and variant, and
 * SingletonLifecycleCachePoolObserver fills adsByVariant with them on create and clears it on
 * destroy.
 */
package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant
import androidx.appcompat.app.AppCompatActivity

abstract class ActivityAdPool<Ad : BaseAd<Config, Variant>, Config : Any?, Variant : AdVariant>(
    val initializer: (Ad) -> Ad,
) {
    abstract val variants: Collection<Variant>
    abstract fun createAd(activity: AppCompatActivity, variant: Variant): Ad
    val adsByVariant = mutableMapOf<Variant, Ad>()
}
