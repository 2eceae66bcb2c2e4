package ai.prinolix.ads.loggers

import ai.prinolix.ads.base.BaseAd

internal class AttachLoggerAction(
    private val buffer: LogBuffer
) : (BaseAd<*, *>) -> BaseAd<*, *> {
    /**
     * Only the loggers in the buffer at this call are attached.
     */
    override fun invoke(ad: BaseAd<*, *>): BaseAd<*, *> {
        return ad.attachLoggers(buffer.entries)
    }
}
