/*
 * Captures the show error and message at construction, and when run passes them with the owner's
 * rewarded ad to the listener's onRewardedFailedShow. onFailed posts it to the UI thread.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public final class RewardedFailNotifier implements Runnable {
    public final RewardedShowAdapter owner;
    public final ShowError error;
    public final String message;

    public RewardedFailNotifier(RewardedShowAdapter rewardedShowAdapter, ShowError showError, String message) {
        this.owner = rewardedShowAdapter;
        this.error = showError;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.listener.onRewardedFailedShow(this.owner.rewardedAd, this.error, this.message);
    }
}
