// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// OnUserEarnedRewardListener is told when a rewarded ad grants its reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
