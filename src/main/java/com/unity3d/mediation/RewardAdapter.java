/*
 * Presents a mediation reward as an IReward; each call reads the amount and type from the wrapped
 * object, so nothing is copied at construction.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

public final class RewardAdapter implements IReward {
    public final IMediationReward reward;

    public RewardAdapter(IMediationReward iMediationReward) {
        this.reward = iMediationReward;
    }

    @Override
    public String getAmount() {
        return this.reward.getAmount();
    }

    @Override
    public String getType() {
        return this.reward.getType();
    }
}
