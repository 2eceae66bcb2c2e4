/*
 * Delivers a failed interstitial show to the forwarder's listener. It carries the error kind and
 * message captured when the runnable was created, so the report can be posted to and run on
 * another thread, such as the main thread.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public final class InterstitialShowFailedRunnable implements Runnable {
    public final InterstitialShowForwarder ad;
    public final ShowError error;
    public final String errorMessage;

    public InterstitialShowFailedRunnable(InterstitialShowForwarder ad,
                                          ShowError error,
                                          String errorMessage) {
        this.ad = ad;
        this.error = error;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        ad.listener.onInterstitialFailedShow(ad.interstitialAd, error, errorMessage);
    }
}
