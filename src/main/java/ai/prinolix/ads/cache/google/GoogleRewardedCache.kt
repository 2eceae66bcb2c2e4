/*
 * Configures a ContextAdPool for Google rewarded ads, with all GoogleRewardedType values as
 * variants and a factory for GoogleRewardedAd. An AttachLoggerAction over the LogBuffer is passed
 * as the initializer.
 */
package ai.prinolix.ads.cache.google

import ai.prinolix.ads.base.cache.ContextAdPool
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.google.GoogleRewardedAd
import ai.prinolix.ads.types.google.GoogleRewardedType

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd

class GoogleRewardedCache(
    context: Context,
    loggers: LogBuffer
) : ContextAdPool<GoogleRewardedAd, RewardedAd, GoogleRewardedType>(
    context = context,
    initializer = AttachLoggerAction(loggers)
) {

    /**
     * Unlike the banner, interstitial and native caches, no priority sort is applied here, so
     * variants stay in enum declaration order.
     */
    private val types = GoogleRewardedType.values().toList()

    override val variants: Collection<GoogleRewardedType>
        get() = types

    override fun createAd(context: Context, variant: GoogleRewardedType) =
        GoogleRewardedAd(context, variant)
}
