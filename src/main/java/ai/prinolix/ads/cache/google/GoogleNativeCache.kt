/*
 * Binds a ContextAdPool to Google native ads. It exposes every GoogleNativeType in descending
 * priority and creates a GoogleNativeAd for each requested context and variant. The pool receives
 * an AttachLoggerAction over the LogBuffer as its initializer.
 */
package ai.prinolix.ads.cache.google

import ai.prinolix.ads.base.cache.ContextAdPool
import ai.prinolix.ads.loggers.AttachLoggerAction
import ai.prinolix.ads.loggers.LogBuffer
import ai.prinolix.ads.providers.google.GoogleNativeAd
import ai.prinolix.ads.types.google.GoogleNativeType

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class GoogleNativeCache(
    context: Context,
    loggers: LogBuffer
) : ContextAdPool<GoogleNativeAd, NativeAd, GoogleNativeType>(
    context = context,
    initializer = AttachLoggerAction(loggers)
) {

    private val types = GoogleNativeType.values().sortedWith(GoogleNativePriorityComparator())

    override val variants: Collection<GoogleNativeType>
        get() = types

    /**
     * Returns a new GoogleNativeAd on every call; this method never reuses an instance.
     */
    override fun createAd(context: Context, variant: GoogleNativeType) =
        GoogleNativeAd(context, variant)

    // Highest priority first.
    private class GoogleNativePriorityComparator : Comparator<GoogleNativeType> {
        override fun compare(first: GoogleNativeType, second: GoogleNativeType) =
            compareValues(second.priority, first.priority)
    }
}
