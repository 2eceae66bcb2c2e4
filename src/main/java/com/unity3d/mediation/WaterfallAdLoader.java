package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdLoadListener;
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;
import com.unity3d.mediation.tracking.AdTracker;
import com.unity3d.mediation.waterfallservice.WaterfallConfig;

/**
 * Loads an ad by running a waterfall. The type parameters tie the ad unit's load and show
 * listeners to its mediation ad type, so callbacks always match the ad being loaded.
 */
public interface WaterfallAdLoader {
   /**
    * Executes the waterfall flow and selects the winner from the Waterfall.
    *
    * @param waterfall Holds all the information about the waterfall.
    * @param adRequest The ad request.
    * @param adUnit    The ad unit to load.
    * @param adTracker The tracker in charge of tracking the ad cycle events.
    * @param callId    Identifier of the call.
    * @param timeoutMs Timeout of the waterfall request.
    */
   <L extends IMediationAdLoadListener, S extends IMediationAdShowListener, A extends IMediationAd<L, S>> void loadAd(
      @NonNull WaterfallConfig waterfall,
      @NonNull
      AdRequest2 adRequest,
      @NonNull BaseAdUnit<L, S, A> adUnit,
      @NonNull AdTracker adTracker,
      @NonNull String callId,
      @NonNull long timeoutMs
   );
}
