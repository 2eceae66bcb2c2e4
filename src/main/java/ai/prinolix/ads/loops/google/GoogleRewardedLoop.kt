package ai.prinolix.ads.loops.google

import ai.prinolix.ads.base.loops.AttainmentLoop
import ai.prinolix.ads.providers.google.GoogleRewardedAd
import ai.prinolix.ads.types.google.GoogleRewardedType
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Google's implementation for an AttainmentLoop.
 */
class GoogleRewardedLoop : AttainmentLoop<GoogleRewardedAd, RewardedAd, GoogleRewardedType>()
