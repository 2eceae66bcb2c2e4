/*
 * Declares loading an interstitial in a caller-given scope, with a CallbackAd hook and a shared
 * BasicLoopStatus stream.
 */
package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.loops.status.BasicLoopStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface InterstitialAdProvider {
    fun loadAd(
        scope: CoroutineScope,
        onCallbackAd: (CallbackAd<*, *>) -> Unit,
    )

    val status: SharedFlow<BasicLoopStatus>
}
