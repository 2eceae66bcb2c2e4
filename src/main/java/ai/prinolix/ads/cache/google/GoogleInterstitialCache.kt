/*
 * Sets up a ContextAdPool for Google interstitial ads. The pool gets a fixed variant list, ordered
 * from highest to lowest priority, and a factory that creates a GoogleInterstitialAd for a context
 * and variant. An AttachLoggerAction built from the LogBuffer serves as its initializer.
 */
package ai.prinolix.ads.cache.google

import ai.prinolix.ads.base.cache.ContextAdPool
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.google.GoogleInterstitialAd
import ai.prinolix.ads.types.google.GoogleInterstitialType

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

class GoogleInterstitialCache(
    context: Context,
    loggers: LogBuffer
) : ContextAdPool<GoogleInterstitialAd, InterstitialAd, GoogleInterstitialType>(
    context = context,
    initializer = AttachLoggerAction(loggers)
) {

    /**
     * Sorted once at construction and reused by every read of variants. Variants with equal
     * priority keep their declaration order because sortedWith is a stable sort.
     */
    private val types = GoogleInterstitialType.values().sortedWith(GoogleInterstitialPriorityComparator())

    override val variants: Collection<GoogleInterstitialType>
        get() = types

    override fun createAd(context: Context, variant: GoogleInterstitialType) =
        GoogleInterstitialAd(context, variant)

    // Highest priority first.
    private class GoogleInterstitialPriorityComparator : Comparator<GoogleInterstitialType> {
        override fun compare(first: GoogleInterstitialType, second: GoogleInterstitialType) =
            compareValues(second.priority, first.priority)
    }
}
