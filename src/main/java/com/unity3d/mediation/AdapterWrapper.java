/*
 * Wraps a mediation initialization adapter together with its network, SDK context, init parameters
 * and an initialization state that starts as UNINITIALIZED. A token fetch races the adapter
 * against a timer. The timeout task and the forwarder that receives the adapter's answer share one
 * AtomicBoolean, and the timeout reports only if it claims that flag first.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdapterWrapper implements AdapterConfig {

    // Dependencies
    @NonNull
    public final SdkContext sdkContext;
    @NonNull
    public final IMediationInitializationAdapter adapter;
    @NonNull
    public final AdNetwork network;

    // State
    @NonNull
    public Map<String, String> initParameters;
    @NonNull
    public AtomicReference<InitializationState> state;

    public AdapterWrapper(@NonNull SdkContext sdkContext,
                          @NonNull IMediationInitializationAdapter adapter,
                          @NonNull AdNetwork network) {
        this.sdkContext = sdkContext;
        this.adapter = adapter;
        this.network = network;
        this.initParameters = new HashMap<>();
        this.state = new AtomicReference<>(InitializationState.UNINITIALIZED);
    }

    @NonNull
    @Override
    public InitializationState getBiddingConfig() {
        return state.get();
    }

    @Override
    public void fetchBiddingToken(@NonNull IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
        AtomicBoolean completed = new AtomicBoolean(false);
        // Each fetch creates a new Timer, which runs its own background thread; the forwarder
        // receives the timer along with the shared flag and listener.
        Timer timeoutTimer = new Timer();
        timeoutTimer.schedule(new HeaderBiddingTimeoutTask(completed, listener, timeoutMillis), timeoutMillis);
        adapter.getHeaderBiddingToken(sdkContext.context, new HeaderBiddingTokenForwarder(completed, listener, timeoutTimer));
    }

    @NonNull
    @Override
    public Enums.AdNetworkName getAdNetworkName() {
        return network.asInitializationAdNetworkEnum();
    }

    @NonNull
    @Override
    public Map<String, String> getInitParameters() {
        return initParameters;
    }
}
