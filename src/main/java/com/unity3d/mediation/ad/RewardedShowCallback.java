/*
 * Adapts the generic show-failure callback to a rewarded-ad listener bound to one rewarded ad.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;

/**
 * <p>Implementation of {@link AdShowCallback} for {@link RewardedAd}s.</p>
 * @suppress
 */
public final class RewardedShowCallback implements AdShowCallback {
   public final IRewardedAdShowListener listener;
   public final RewardedAd rewardedAd;

   public RewardedShowCallback(IRewardedAdShowListener listener, RewardedAd rewardedAd) {
      this.listener = listener;
      this.rewardedAd = rewardedAd;
   }

   /**
    * The error is forwarded, but the message is always a fixed string blaming a null mediation ad,
    * so callers cannot supply their own text.
    */
   @Override
   public final void onFailedShow(ShowError error) {
      listener.onRewardedFailedShow(rewardedAd, error, "Ad failed to show because the mediation ad was null.");
   }
}
