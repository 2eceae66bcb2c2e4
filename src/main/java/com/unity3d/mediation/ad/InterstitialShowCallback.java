/*
 * Adapts the generic show-failure callback to an interstitial listener, pairing it with the single
 * interstitial ad it reports on.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;

/**
 * <p>Implementation of {@link AdShowCallback} for {@link InterstitialAd}s.</p>
 * @suppress
 */
public final class InterstitialShowCallback implements AdShowCallback {
   public final IInterstitialAdShowListener listener;
   public final InterstitialAd interstitialAd;

   public InterstitialShowCallback(IInterstitialAdShowListener listener, InterstitialAd interstitialAd) {
      this.listener = listener;
      this.interstitialAd = interstitialAd;
   }

   /**
    * The error is forwarded, but the message is always the same fixed text blaming a null
    * mediation ad, so callers cannot supply their own.
    */
   @Override
   public final void onFailedShow(ShowError error) {
      listener.onInterstitialFailedShow(interstitialAd, error, "Ad failed to show because the mediation ad was null.");
   }
}
