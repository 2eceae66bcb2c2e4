package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.errors.toIllegalStateException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class GoogleRewardedAdCallback(
    private val owner : GoogleRewardedAd
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Dismissal passes owner.rewardStatus as it stands at that moment.
        owner.onParam?.invoke(owner.rewardStatus)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        owner.statusFlow.value = AdStatus.Failed(error.toIllegalStateException())
        // When onError is null, onParam runs instead with the current rewardStatus, so the
        // caller still gets a result.
        owner.onError?.invoke(error.toIllegalStateException())
            ?: owner.onParam?.invoke(owner.rewardStatus)
    }
}
