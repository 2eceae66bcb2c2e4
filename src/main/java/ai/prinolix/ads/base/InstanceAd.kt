/*
 * Overrides BaseAd's guarded show with looser rules: a load in progress is ignored silently, and
 * an ad already marked Shown can be shown again from its retained instance.
 */
package ai.prinolix.ads.base

import android.app.Activity
import ai.prinolix.ads.base.types.AdVariant

abstract class InstanceAd<T, R : AdVariant> : BaseAd<T, R>() {
    var onShown: ((T) -> Unit)? = null

    override fun show(activity: Activity, block: T.(Activity) -> Unit) {
        when (val value = status.value) {
            AdStatus.UnInitialized -> {
                onError?.also {
                    it(IllegalStateException("Ad is not initialized"))
                    return
                }
            }
            // still loading, nothing to do yet
            AdStatus.Initializing -> return

            // Shown is accepted as well, so repeat calls rerun the block; unlike BaseAd, the block
            // runs on the calling thread, not through runOnUiThread.
            AdStatus.Shown, AdStatus.Ready -> {
                val ad = instance
                // A null instance falls through to the abstract show(activity).
                if (ad != null) {
                    block(ad, activity)
                    statusFlow.value = AdStatus.Shown
                    return
                }
            }
            is AdStatus.Failed -> {
                onError?.also {
                    it(value.error)
                    return
                }
            }
        }
        // nothing handled the current state
        show(activity)
    }
}
