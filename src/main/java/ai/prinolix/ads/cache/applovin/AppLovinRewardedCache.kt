package ai.prinolix.ads.cache.applovin

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.cache.ActivityAdPool
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.applovin.AppLovinRewardedAd
import ai.prinolix.ads.types.applovin.AppLovinRewardedType
import ai.prinolix.ads.base.cache.SingletonLifecycleCachePoolObserver
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.ads.MaxRewardedAd

class AppLovinRewardedCache(logBuffer: LogBuffer) : ActivityAdPool<AppLovinRewardedAd, MaxRewardedAd, AppLovinRewardedType>(
    AttachLoggerAction(logBuffer)
) {

    val types = AppLovinRewardedType.values().toList()

    override val variants: Collection<AppLovinRewardedType>
        get() = types

    override fun createAd(activity: AppCompatActivity, variant: AppLovinRewardedType) =
        AppLovinRewardedAd(activity, variant)

    /**
     * Builds one ad per variant when the activity is created and drops them when it is destroyed.
     */
    fun init(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(SingletonLifecycleCachePoolObserver(this, activity))
    }

    /**
     * Throws ClassCastException for a non-AppLovin ad or variant, and IllegalStateException when
     * no ad is cached for the variant.
     */
    fun bindCallbacks(ad: BaseAd<*, *>, variant: AdVariant): BaseAd<*, *> {
        ad as AppLovinRewardedAd
        variant as AppLovinRewardedType
        val cachedAd = adsByVariant.get(variant) ?: error("No ad for variant $variant")

        // Keep the passed ad's callbacks so the cached ad can forward to them.
        val onShownCached = ad.onShown
        val onErrorCached = ad.onError

        // Forward to the kept callbacks, then store a freshly prepared ad for its type.
        cachedAd.onShown = { onShownCached?.invoke(it); adsByVariant[ad.type] = initializer(ad) }
        cachedAd.onError = { onErrorCached?.invoke(it); adsByVariant[ad.type] = initializer(ad) }

        // Detach the callbacks from the passed ad.
        ad.onShown = null
        ad.onError = null

        return cachedAd
    }
}
