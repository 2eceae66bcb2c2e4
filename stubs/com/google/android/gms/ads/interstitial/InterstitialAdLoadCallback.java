// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// InterstitialAdLoadCallback receives an interstitial's load result.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
