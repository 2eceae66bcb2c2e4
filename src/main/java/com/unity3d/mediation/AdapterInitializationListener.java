/*
 * Reports the outcome of one mediation adapter's initialization. The listener is created when
 * initialization begins, so its construction time marks the start of the measured duration. Each
 * callback logs the network with its adapter name and version, then sends a tracking event
 * carrying that duration, the ad unit id and the init parameters.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.tracking.EventSink;

import java.util.Map;

public final class AdapterInitializationListener implements IMediationInitializationListener {
    /**
     * Captured at construction on the elapsed-realtime clock, which is monotonic and keeps
     * counting through deep sleep, so wall-clock changes do not distort the measured duration.
     */
    public final long startTime = SystemClock.elapsedRealtime();
    @NonNull
    public final String adUnitId;
    @NonNull
    public final EventSink trackingReporter;
    @NonNull
    public final Map<String, String> parameters;
    @NonNull
    public final Enums.AdNetworkName networkName;
    @NonNull
    public final String adapterVersion;
    @NonNull
    public final String sdkVersion;

    public AdapterInitializationListener(@NonNull String adUnitId,
                                         @NonNull Map<String, String> parameters,
                                         @NonNull AdapterConfig adapterConfig,
                                         @NonNull EventSink trackingReporter) {
        // The cast requires adapterConfig to be an AdapterWrapper; any other implementation fails
        // here with a ClassCastException.
        AdapterWrapper adapterWrapper = (AdapterWrapper) adapterConfig;
        networkName = adapterWrapper.getAdNetworkName();
        // adapterVersion is filled from AdUtils.getAdapterName and sdkVersion from
        // AdUtils.getAdapterVersion; these are the values printed as adapter and SDK versions in
        // the log lines below.
        adapterVersion = AdUtils.getAdapterName(adapterWrapper.getAdNetworkName());
        sdkVersion = AdUtils.getAdapterVersion(adapterWrapper.getAdNetworkName());
        this.parameters = parameters;
        this.trackingReporter = trackingReporter;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onInitialized() {
        // Example: a listener created at 10000 ms of elapsed time and reporting at 10250 ms sends
        // a duration of 250 ms.
        long duration = SystemClock.elapsedRealtime() - startTime;
        Logger.info(networkName + " adapter initialized. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");

        trackingReporter.trackAdapterInitialized(adUnitId, AdUtils.toAdNetwork(networkName), parameters, duration);
    }

    @Override
    public void onFailed(AdapterInitializationError error, String message) {
        long duration = SystemClock.elapsedRealtime() - startTime;
        Logger.warning(networkName + " adapter failed to initialize. Adapter Version: " + adapterVersion + ". SDK Version: " + sdkVersion + ".");

        // The failure event carries the adapter's message and error kind in addition to the fields
        // sent on success.
        trackingReporter.trackAdapterInitializationFailed(adUnitId, AdUtils.toAdNetwork(networkName), parameters, duration, message, error);
    }
}
