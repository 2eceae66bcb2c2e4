/*
 * Completes a waterfall load request from an interstitial adapter's load outcome: success stores
 * the ad and releases the latch, while failure is handed to the request.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.waterfallservice.AdapterLoadRequest;

public final class InterstitialLoadListener implements IMediationInterstitialLoadListener {
    public final AdapterLoadRequest request;
    public final IMediationInterstitialAd ad;

    public InterstitialLoadListener(AdapterLoadRequest request,
                                    IMediationInterstitialAd ad) {
        this.request = request;
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        // The flag and ad are written before the latch counts down, so a thread waiting on the
        // latch sees both values once it is released.
        request.loaded = true;
        request.ad = ad;
        request.latch.countDown();
    }

    @Override
    public void onFailed(@NonNull AdapterLoadError error, @NonNull String message) {
        request.fail(error, message);
    }
}
