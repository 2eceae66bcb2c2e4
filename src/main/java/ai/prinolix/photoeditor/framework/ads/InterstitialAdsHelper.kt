/*
 * Starts two child coroutines in the given scope that run side by side. One waits on the
 * provider's status flow and calls onAdShown on its first emission. The other asks the provider to
 * load an ad and then shows or loads it on the activity.
 */
package ai.prinolix.photoeditor.framework.ads

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object InterstitialAdsHelper {

    @JvmStatic
    fun showInterstitialAd(
        scope: CoroutineScope,
        statusSource: InterstitialAdProvider,
        activity: Activity,
        onAdShown: () -> Unit,
    ) {
        scope.launch {
            launch {
                statusSource.status.collect {
                    onAdShown()
                    // Stops listening once the first status has been handled.
                    cancel()
                }
            }

            launch {
                // loadAd is given the caller's scope, not the scope of this inner coroutine.
                statusSource.loadAd(scope) {
                    AdIdentityMapper(it).showOrLoad(activity)
                }
            }
        }
    }
}
