// Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable version:
// RewardedAdLoadCallback receives a rewarded ad's load result.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {}
