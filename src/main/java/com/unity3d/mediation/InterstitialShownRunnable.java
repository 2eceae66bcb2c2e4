/*
 * Delivers the interstitial shown event to the forwarder's listener together with its interstitial
 * ad, on whichever thread runs it.
 */
package com.unity3d.mediation;

public final class InterstitialShownRunnable implements Runnable {
    public final InterstitialShowForwarder ad;

    public InterstitialShownRunnable(InterstitialShowForwarder ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.listener.onInterstitialShowed(ad.interstitialAd);
    }
}
