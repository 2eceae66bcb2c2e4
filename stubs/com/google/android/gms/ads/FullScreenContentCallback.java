// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// FullScreenContentCallback receives show results of full-screen ads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}
}
