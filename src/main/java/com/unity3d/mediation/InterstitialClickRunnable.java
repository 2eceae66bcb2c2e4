/*
 * Delivers an interstitial click to the forwarder's listener together with its interstitial ad, on
 * whichever thread runs it.
 */
package com.unity3d.mediation;

public final class InterstitialClickRunnable implements Runnable {
    public final InterstitialShowForwarder ad;

    public InterstitialClickRunnable(InterstitialShowForwarder ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.listener.onInterstitialClicked(ad.interstitialAd);
    }
}
