package ai.prinolix.ads.loops.google

import ai.prinolix.ads.base.loops.EventLoop
import ai.prinolix.ads.providers.google.GoogleInterstitialAd
import ai.prinolix.ads.types.google.GoogleInterstitialType
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Google's implementation for an EventLoop.
 */
class GoogleInterstitialLoop : EventLoop<GoogleInterstitialAd, InterstitialAd, GoogleInterstitialType>()
