package ai.prinolix.ads.providers.google;

import com.bumptech.glide.load.engine.t;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class GoogleRewardListener implements OnUserEarnedRewardListener {
    public final GoogleRewardedAd ad;

    public GoogleRewardListener(GoogleRewardedAd googleRewardedAd) {
        this.ad = googleRewardedAd;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        GoogleRewardedAd ad = this.ad;
        t.g(ad, "this$0");
        t.g(rewardItem, "it");
        // Only sets the flag. Nothing here clears it, and the reward item's contents are not read.
        ad.rewardEarned = true;
    }
}
