/*
 * Declares loading rewarded ads in a caller-given scope with two hooks, one for a ParamAd with a
 * Boolean parameter and one for a CallbackAd, plus an AttainLoopStatus stream.
 */
package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.loops.status.AttainLoopStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface RewardedAdProvider {
    fun loadAd(
        scope: CoroutineScope,
        onParamAd: (ParamAd<*, *, Boolean>) -> Unit,
        onCallbackAd: (CallbackAd<*, *>) -> Unit
    )

    val status: SharedFlow<AttainLoopStatus>
}
