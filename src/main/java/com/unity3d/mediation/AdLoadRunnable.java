/*
 * Runs one ad load attempt. It gathers the adapter instances for the app and ad unit, fetches a
 * configuration for them, and turns the response into a waterfall and tracking data. It then hands
 * the waterfall to the waterfall service, with a listener that reports back to the callback. The
 * ad unit holds the shared state: its load id keys both the configuration fetch and the waterfall
 * load, and its tracking data reference is replaced on each run. Any LoadErrorException thrown by
 * these steps resets the unit and reports the failure.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.instantiationservice.AdapterInstance;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.TrackingData;
import com.unity3d.mediation.waterfallservice.WaterfallConfig;

import java.util.ArrayList;

public final class AdLoadRunnable implements Runnable {
    @NonNull
    public final BaseAdUnit adLoader;
    @NonNull
    public final AdLoadCallback callback;
    public final long timeoutMillis;

    public AdLoadRunnable(@NonNull BaseAdUnit adLoader,
                          @NonNull AdLoadCallback callback,
                          long timeoutMillis) {
        this.adLoader = adLoader;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        try {
            ArrayList<AdapterInstance> adapterInstances = adLoader.adapterInstanceProvider
                    .getAdapterInstances(adLoader.sdkConfiguration.getAppIdentifier(), adLoader.adUnitId);
            Sdk.ConfigurationResponse response = adLoader.configurationService.fetchConfiguration(
                    adLoader,
                    (String) adLoader.loadId.get(),
                    adapterInstances,
                    adLoader.sdkConfiguration.getInstallationId());
            WaterfallConfig waterfallConfig = new WaterfallBuilder(response).build();
            TrackingData trackingData = new TrackingData(response);
            // Stored on the ad unit before the waterfall starts, so the unit already holds this
            // load's tracking data while the waterfall runs.
            adLoader.trackingData.set(trackingData);
            adLoader.waterfallService.loadWaterfall(
                    waterfallConfig,
                    new WaterfallLoadListener(adLoader, response, callback),
                    adLoader,
                    trackingData,
                    (String) adLoader.loadId.get(),
                    timeoutMillis);
        } catch (LoadErrorException exception) {
            // Returns the ad unit to UNLOADED so a later load can start; the callback is then
            // notified on the activity's UI thread, and the failure is logged and tracked with the
            // error kind and timeout.
            adLoader.stateManager.setState(AdState.UNLOADED);
            adLoader.activity.runOnUiThread(new androidx.core.content.res.h(callback, exception, 1));
            Logger.severe(exception.toString());
            adLoader.tracker.trackLoadFailed(
                    adLoader.sdkConfiguration.getAppIdentifier(),
                    adLoader.getAdUnitFormat(),
                    adLoader.adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    exception.loadError,
                    timeoutMillis);
        }
    }
}
