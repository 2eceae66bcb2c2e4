/*
 * Turns an app-open type into a new GoogleAppOpenAd that uses the registry's context, carries its
 * logger entries and is already initialized.
 */
package ai.prinolix.ads

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.loggers.attachLoggers
import ai.prinolix.ads.providers.google.GoogleAppOpenAd
import ai.prinolix.ads.types.google.GoogleAppOpenType

internal class GoogleAppOpenAdFactory(private val registry: GoogleAdsRegistry)
    : Function1<GoogleAppOpenType, GoogleAppOpenAd> {

    override fun invoke(type: GoogleAppOpenType): GoogleAppOpenAd {
        return GoogleAppOpenAd(registry.context, type).apply {
            // Loggers are attached before initialize(), so the ad has them from the start of
            // initialization.
            attachLoggers(
                loggers = registry.loggers.entries
            )
            initialize()
        }
    }
}
