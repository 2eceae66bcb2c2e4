/*
 * Configures a ContextAdPool for Google banner ads. It fixes which variants the pool exposes,
 * highest priority first, and how a GoogleBannerAd is built for each context and variant. An
 * AttachLoggerAction over the given LogBuffer is passed as the pool's initializer.
 */
package ai.prinolix.ads.cache.google

import ai.prinolix.ads.base.cache.ContextAdPool
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.google.GoogleBannerAd
import ai.prinolix.ads.types.google.GoogleBannerType

import android.content.Context
import com.google.android.gms.ads.AdView

class GoogleBannerCache(
    context: Context,
    loggers: LogBuffer
) : ContextAdPool<GoogleBannerAd, AdView, GoogleBannerType>(
    context = context,
    initializer = AttachLoggerAction(loggers)
) {

    private val types = GoogleBannerType.values().sortedWith(GoogleBannerPriorityComparator())

    override val variants: Collection<GoogleBannerType>
        get() = types

    override fun createAd(context: Context, variant: GoogleBannerType) =
        GoogleBannerAd(context, variant)

    // Highest priority first.
    private class GoogleBannerPriorityComparator : Comparator<GoogleBannerType> {
        // Swapping the arguments reverses the natural order. For priorities 5 and 3, compare gives
        // compareValues(3, 5) < 0, so the priority-5 variant sorts first.
        override fun compare(first: GoogleBannerType, second: GoogleBannerType) =
            compareValues(second.priority, first.priority)
    }
}
