// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// AdListener receives load results of banners and native ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
