/*
 * Adapts the generic load callback to a rewarded-ad listener, passing the stored rewarded ad as
 * the first argument of each listener call.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;

/**
 * <p>Implementation of {@link AdLoadCallback} for {@link RewardedAd}s.</p>
 * @suppress
 */
public final class RewardedAdLoadCallback implements AdLoadCallback {
   public final IRewardedAdLoadListener loadListener;
   public final RewardedAd rewardedAd;

   public RewardedAdLoadCallback(IRewardedAdLoadListener loadListener, RewardedAd rewardedAd) {
      this.loadListener = loadListener;
      this.rewardedAd = rewardedAd;
   }

   @Override
   public final void onLoaded() {
      loadListener.onRewardedLoaded(rewardedAd);
   }

   /**
    * The error and message are forwarded unchanged, so the listener sees exactly the text the
    * caller supplied.
    */
   @Override
   public final void onFailedLoad(LoadError error, final String msg) {
      loadListener.onRewardedFailedLoad(rewardedAd, error, msg);
   }
}
