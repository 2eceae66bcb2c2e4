/*
 * Attaches the loggers held in a LogBuffer to an ad and returns the same ad.
 */
package ai.prinolix.ads.loggers

import ai.prinolix.ads.base.BaseAd

internal class AttachLoggerAction<A : BaseAd<*, *>>(
    private val buffer: LogBuffer
) : (A) -> A {
    override fun invoke(ad: A): A {
        return ad.attachLoggers(buffer.entries)
    }
}
