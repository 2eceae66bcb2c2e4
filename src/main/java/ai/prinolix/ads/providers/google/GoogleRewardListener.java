/*
 * Marks a GoogleRewardedAd as rewarded by setting its rewardEarned flag. The RewardItem is only
 * null-checked; its type and amount are never read.
 */
package ai.prinolix.ads.providers.google;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleRewardListener implements OnUserEarnedRewardListener {
    public final GoogleRewardedAd ad;

    public GoogleRewardListener(GoogleRewardedAd googleRewardedAd) {
        this.ad = googleRewardedAd;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GoogleRewardedAd ad = this.ad;
        Intrinsics.checkNotNullParameter(ad, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        ad.rewardEarned = true;
    }
}
