/*
 * Loads one interstitial ad from a single mediation adapter as one step of a waterfall. It merges
 * the line item's adapter configuration with the data privacy consents currently read from the
 * activity. It then creates the ad through the adapter and starts its load with a listener that
 * completes the shared load request.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.waterfallservice.AdapterLoadRequest;
import com.unity3d.mediation.waterfallservice.AdapterLoader;

import java.util.HashMap;
import java.util.Map;

public final class InterstitialAdLoader
        implements AdapterLoader<IMediationInterstitialAd> {
    public final InterstitialWaterfallFactory factory;
    public final IMediationInterstitialAdapter adapter;

    public InterstitialAdLoader(InterstitialWaterfallFactory factory,
                                IMediationInterstitialAdapter adapter) {
        this.factory = factory;
        this.adapter = adapter;
    }

    @Override
    public void load(AdapterLoadRequest request, Map<String, String> adapterConfiguration) {
        // The configuration is copied into a new HashMap, so the map handed to the adapter is a
        // separate map from the caller's.
        HashMap<String, String> parameters = new HashMap<>(adapterConfiguration);
        Map<DataPrivacyLaw , ConsentStatus> consents = DataPrivacy
                .getConsents(factory.activity);
        MediationAdapterConfiguration config = new MediationAdapterConfiguration(
                parameters,
                consents);

        // The adapter's result is cast to IMediationInterstitialAd, so an adapter that returns
        // another type fails here with a ClassCastException.
        IMediationInterstitialAd ad = (IMediationInterstitialAd) adapter.createAd(factory.activity, config);

        ad.load(new InterstitialLoadListener(request, ad));
    }
}
