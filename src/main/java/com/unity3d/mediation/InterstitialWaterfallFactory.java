/*
 * Creates, for each ad network in an interstitial waterfall, a loader bound to that network's
 * interstitial adapter and to this factory. The loader reads the activity held here both for the
 * consent lookup and as the context in which the ad is created.
 */
package com.unity3d.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.waterfallservice.AdapterLoader;
import com.unity3d.mediation.waterfallservice.AdapterLoaderFactory;

public final class InterstitialWaterfallFactory
        implements AdapterLoaderFactory<IMediationInterstitialAd> {
    public final Activity activity;

    public InterstitialWaterfallFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public AdapterLoader<IMediationInterstitialAd> createLoader(@NonNull AdNetwork network)
            throws IllegalArgumentException {
        // The adapter is looked up from the MediationAdaptersManager singleton on every call, and
        // nothing is cached in this factory.
        IMediationInterstitialAdapter adapter = MediationAdaptersManager.INSTANCE
                .getInterstitialAdAdapterForAdNetwork(network);

        return new InterstitialAdLoader(this, adapter);
    }
}
