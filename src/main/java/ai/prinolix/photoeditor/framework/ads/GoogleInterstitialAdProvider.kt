/*
 * Loads one Google interstitial through a StatusMediator built around the given model and exposes
 * that mediator's status flow. loadAd wires the model's two callbacks, then dispatches the default
 * interstitial type in the caller's scope.
 */
package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.loops.status.BasicLoopStatus
import ai.prinolix.ads.mediators.StatusMediator
import ai.prinolix.ads.mediators.models.GoogleInterstitialModel
import ai.prinolix.ads.types.google.GoogleInterstitialType
import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * @property context a context of Activity.
 */
class GoogleInterstitialAdProvider(
    private val context: Context,
    private val googleAd: GoogleInterstitialModel,
) : InterstitialAdProvider {

    private val mediator = StatusMediator<CallbackAd<*, *>>(googleAd)

    override val status: SharedFlow<BasicLoopStatus> = mediator.flow

    override fun loadAd(
        scope: CoroutineScope,
        onCallbackAd: (CallbackAd<*, *>) -> Unit
    ) {
        // context must be an Activity, and the cast runs only when the callback fires. Each loadAd
        // call replaces both callbacks on the shared model.
        googleAd.callback = { showOrLoad(activity = this@GoogleInterstitialAdProvider.context as Activity) }
        googleAd.callback2 = onCallbackAd

        mediator.dispatch(scope, listOf(
            GoogleInterstitialType.DEFAULT
        ))
    }
}
