/*
 * Keyed pool of AppLovin interstitial ads, built with an AttachLoggerAction over the given
 * LogBuffer, that also lists every interstitial type.
 */
package ai.prinolix.ads.cache.applovin

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.cache.KeyedAdPool
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.types.applovin.AppLovinInterstitialType
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.ads.MaxInterstitialAd

class AppLovinInterstitialCache(context: Context, logBuffer: LogBuffer) : KeyedAdPool<BaseAd<MaxInterstitialAd, AppLovinInterstitialType>, MaxInterstitialAd, AppLovinInterstitialType>(AttachLoggerAction(logBuffer))  {

    private val types = AppLovinInterstitialType.values().toList()

    init {
        // Construction throws ClassCastException unless the context is an AppCompatActivity; the
        // cast result itself is discarded.
        context as AppCompatActivity
    }
}
