/*
 * When run, forwards a click on the owner's rewarded ad to the owner's show listener; onClicked
 * posts it to the UI thread.
 */
package com.unity3d.mediation;

public final class RewardedClickNotifier implements Runnable {
    public final RewardedShowAdapter owner;

    public RewardedClickNotifier(RewardedShowAdapter rewardedShowAdapter) {
        this.owner = rewardedShowAdapter;
    }

    @Override
    public final void run() {
        this.owner.listener.onRewardedClicked(this.owner.rewardedAd);
    }
}
