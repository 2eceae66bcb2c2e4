/*
 * Handles a tap on an EnhanceModel. When the remote config flag enable_feature_selection_ad is
 * false, it selects the model at once. Otherwise it calls showInterstitialAd in the given scope
 * and passes the selection as its callback.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.photoeditor.framework.ads.InterstitialAdsHelper
import kotlinx.coroutines.CoroutineScope

internal class ModelClickHandler(
    private val fragment: EnhanceHomeFragment,
    private val scope: CoroutineScope
) : (EnhanceModel) -> Unit {

    override fun invoke(model: EnhanceModel) {
        if (!fragment.adsConfig.remoteConfig.getBoolean("enable_feature_selection_ad")) {
            fragment.viewModel.selectItem(model)
            return
        }
        InterstitialAdsHelper.showInterstitialAd(
            scope,
            fragment.interstitialAdProvider,
            fragment.requireActivity()
        ) {
            fragment.viewModel.selectItem(model)
        }
    }
}
