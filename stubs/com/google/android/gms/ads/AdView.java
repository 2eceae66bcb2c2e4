// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// AdView is a plain FrameLayout whose loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        // Always fails later with a network error; the SDK fetches and shows a banner.
        if (listener != null) LoadAdError.failLater(() -> listener.onAdFailedToLoad(LoadAdError.unreachable()));
    }

    public void destroy() {}
}
