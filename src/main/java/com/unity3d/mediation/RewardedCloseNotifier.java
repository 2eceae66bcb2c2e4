/*
 * When run, tells the owner's show listener that its rewarded ad closed; onClosed posts it after
 * marking the ad UNLOADED.
 */
package com.unity3d.mediation;

public final class RewardedCloseNotifier implements Runnable {
    public final RewardedShowAdapter owner;

    public RewardedCloseNotifier(RewardedShowAdapter rewardedShowAdapter) {
        this.owner = rewardedShowAdapter;
    }

    @Override
    public final void run() {
        this.owner.listener.onRewardedClosed(this.owner.rewardedAd);
    }
}
