/*
 * Maps each CallbackAd to itself, returning the same instance unchanged.
 */
package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.CallbackAd

object AdIdentityMapper : (CallbackAd<*, *>) -> CallbackAd<*, *> {
    override fun invoke(ad: CallbackAd<*, *>): CallbackAd<*, *> = ad
}
