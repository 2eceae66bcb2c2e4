/*
 * Builds a CachedAd over every variant. Its factory makes each ad with createAd, passes it through
 * initializer, and calls initialize on it only when eager is false.
 */
package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant
import android.content.Context

abstract class ContextAdPool<Ad : BaseAd<Config, Variant>, Config : Any?, Variant : AdVariant>(
    val context: Context,
    val initializer: (Ad) -> Ad,
) {
    abstract val variants: Collection<Variant>
    abstract fun createAd(context: Context, variant: Variant): Ad

    var eager: Boolean = false

    var cachedAd: CachedAd<Ad, Config, Variant>? = null
    fun createCachedAd(context: Context, variants: Collection<Variant>) = CachedAd<Ad, Config, Variant>(
        variants = variants,
        adFactory = {
            initializer(createAd(context, it)).also { ad ->
                if (!eager) {
                    ad.initialize()
                }
            }
        }
    )

    fun load(context: Context, eager: Boolean) {
        this.eager = eager
        val cachedAd = createCachedAd(context, variants)
        cachedAd.initialize()
        this.cachedAd = cachedAd
    }
}
