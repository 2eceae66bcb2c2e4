// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// InterstitialAd; every load fails with the network out of reach.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails later with a network error; the SDK fetches an interstitial.
        LoadAdError.failLater(() -> callback.onAdFailedToLoad(LoadAdError.unreachable()));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
