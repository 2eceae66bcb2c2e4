/*
 * Completes a waterfall load request from a rewarded adapter's load outcome: success stores the ad
 * and releases the latch, while failure is handed to the request.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.waterfallservice.AdapterLoadRequest;

public final class RewardedLoadListener implements IMediationRewardedLoadListener {
    public final AdapterLoadRequest request;
    public final IMediationRewardedAd ad;

    public RewardedLoadListener(AdapterLoadRequest request,
                                IMediationRewardedAd ad) {
        this.request = request;
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        // Both fields are written before the latch counts down, so a thread released from waiting
        // on the latch reads the loaded flag and the ad.
        request.loaded = true;
        request.ad = ad;
        request.latch.countDown();
    }

    @Override
    public void onFailed(@NonNull AdapterLoadError error, @NonNull String message) {
        request.fail(error, message);
    }
}
