/*
 * A per-network loader factory for rewarded waterfalls. It looks up the network's rewarded adapter
 * and passes it, together with this factory and the activity it holds, into the loader it returns.
 */
package com.unity3d.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.waterfallservice.AdapterLoader;
import com.unity3d.mediation.waterfallservice.AdapterLoaderFactory;

public final class RewardedWaterfallFactory implements AdapterLoaderFactory<IMediationRewardedAd> {
    public final Activity activity;

    public RewardedWaterfallFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public AdapterLoader<IMediationRewardedAd> createLoader(@NonNull AdNetwork network)
            throws IllegalArgumentException {
        // The adapter is looked up from the MediationAdaptersManager singleton on each call, so
        // nothing is cached between networks.
        IMediationRewardedAdapter adapter = MediationAdaptersManager.INSTANCE
                .getRewardedAdAdapterForAdNetwork(network);

        return new com.google.android.exoplayer2.analytics.o0(this, adapter);
    }
}
