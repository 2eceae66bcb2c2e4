/*
 * Keyed pool of AppLovin native ad views, built with an AttachLoggerAction over the given
 * LogBuffer, holding every native type.
 */
package ai.prinolix.ads.cache.applovin

import ai.prinolix.ads.base.cache.KeyedAdPool
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.applovin.AppLovinNativeAd
import ai.prinolix.ads.types.applovin.AppLovinNativeType
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.nativeAds.MaxNativeAdView

class AppLovinNativeCache(
    context: Context,
    logBuffer: LogBuffer
) : KeyedAdPool<AppLovinNativeAd, MaxNativeAdView, AppLovinNativeType>(AttachLoggerAction(logBuffer)) {

    init {
        // Throws ClassCastException during construction when the context is not an
        // AppCompatActivity.
        context as AppCompatActivity
    }

    /**
     * Initialized after the init check, so it is only built for an activity context.
     */
    val types = AppLovinNativeType.values().toList()
}
