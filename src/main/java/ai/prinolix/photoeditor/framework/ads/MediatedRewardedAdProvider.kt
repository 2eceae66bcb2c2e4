/*
 * Loads rewarded ads with a Google interstitial as an extra option, all through one
 * ChainedMediator, and re-exposes that mediator's status flow. loadAd first points every model's
 * callbacks at the caller's hooks, then dispatches three ad types in a single call. Rewarded
 * results from either network reach onParamAd, while the interstitial reaches onCallbackAd. The
 * class is internal, so code outside the module sees it only as a RewardedAdProvider.
 */
package ai.prinolix.photoeditor.framework.ads

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.ads.mediators.ChainedMediator
import ai.prinolix.ads.mediators.models.AppLovinRewardedModel
import ai.prinolix.ads.mediators.models.GoogleInterstitialModel
import ai.prinolix.ads.mediators.models.GoogleRewardedModel
import ai.prinolix.ads.types.applovin.AppLovinRewardedType
import ai.prinolix.ads.types.google.GoogleInterstitialType
import ai.prinolix.ads.types.google.GoogleRewardedType
import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

internal class MediatedRewardedAdProvider(
    private val context: Context,
    private val googleRewardedAd: GoogleRewardedModel,
    private val appLovinRewardedAd: AppLovinRewardedModel,
    private val googleInterstitialAd: GoogleInterstitialModel,
) : RewardedAdProvider {

    private val mediator = ChainedMediator<BaseAd<*, *>>(
        // Chain order of rewarded ads
        // 1. AppLovin
        // 2. Google Rewarded
        appLovinModels = listOf(
            appLovinRewardedAd,
            googleRewardedAd,
        ),
        // Chain order of interstitial ads
        // 1. Google Interstitial
        googleModels = listOf(
            googleInterstitialAd,
        ),
    )

    override val status: SharedFlow<AttainLoopStatus> = mediator.flow

    override fun loadAd(
        scope: CoroutineScope,
        onParamAd: (ParamAd<*, *, Boolean>) -> Unit,
        onCallbackAd: (CallbackAd<*, *>) -> Unit,
    ) {
        // Both Google models cast context to Activity inside their callbacks, so it must be an
        // Activity. AppLovin receives onParamAd as its main callback, while Google's rewarded
        // model receives it as callback2.
        googleRewardedAd.callback = { showOrLoad(activity = this@MediatedRewardedAdProvider.context as Activity) }
        googleRewardedAd.callback2 = onParamAd
        appLovinRewardedAd.callback = onParamAd
        googleInterstitialAd.callback = { showOrLoad(activity = this@MediatedRewardedAdProvider.context as Activity) }
        googleInterstitialAd.callback2 = onCallbackAd

        // All callbacks are assigned before this call, so every model has its hooks before the
        // mediator starts work in scope. A repeated loadAd overwrites them.
        mediator.dispatch(scope, listOf(
            AppLovinRewardedType.DEFAULT,
            GoogleRewardedType.DEFAULT,
            GoogleInterstitialType.DEFAULT
        ))
    }
}
