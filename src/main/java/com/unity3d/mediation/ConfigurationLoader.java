/*
 * Fetches an ad unit's configuration from the instantiation service and checks that the returned
 * ad unit matches the requesting unit's format. fetchConfiguration calls fetchAdUnitConfiguration,
 * which reports the request, and any connectivity failure, to the optional tracker and makes the
 * network call. fetchConfiguration then validates the result, reports success and turns every
 * failure into a LoadErrorException.
 */
package com.unity3d.mediation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.AdapterInstance;
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.TrackingApi;

import java.io.IOException;
import java.util.ArrayList;

public final class ConfigurationLoader implements ConfigurationFetcher {
    public final InstantiationServiceClient configurationService;
    /**
     * May be null; every use below is guarded, so loading works without tracking.
     */
    public final TrackingApi tracker;

    public ConfigurationLoader(@NonNull InstantiationServiceClient configurationService, @Nullable TrackingApi trackingApi) {
        this.configurationService = configurationService;
        this.tracker = trackingApi;
    }

    public Sdk.ConfigurationResponse fetchAdUnitConfiguration(@NonNull BaseAdUnit baseAdUnit, @Nullable ArrayList<AdapterInstance> adapterInstances, @NonNull String loadId, @Nullable String requestPayload) throws AdUnitConfigurationException {
        try {
            if (this.tracker != null) {
                this.tracker.trackConfigurationRequest(baseAdUnit.installationProvider.getGameId(), baseAdUnit.getAdUnitId(), loadId, requestPayload);
            }
            // Consents come from DataPrivacy and the scrub flag from the preferences file
            // InitializationTask writes; until an initialization has stored it, the flag reads
            // false.
            return this.configurationService.requestConfiguration(baseAdUnit.installationProvider.getGameId(), baseAdUnit.getAdUnitId(), baseAdUnit.packageName, adapterInstances, DataPrivacy.getConsents(baseAdUnit.activity), baseAdUnit.activity.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE).getBoolean("scrub_pii", false), requestPayload);
        } catch (IOException e) {
            if (this.tracker != null) {
                this.tracker.trackConfigurationFailed(baseAdUnit.installationProvider.getGameId(), baseAdUnit.getAdUnitId(), loadId, requestPayload);
            }
            throw new AdUnitConfigurationException("Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }

    @Override
    public Sdk.ConfigurationResponse fetchConfiguration(@NonNull BaseAdUnit baseAdUnit, @NonNull String loadId, @Nullable ArrayList<AdapterInstance> adapterInstances, @Nullable String requestPayload) throws LoadErrorException {
        try {
            Sdk.ConfigurationResponse response = fetchAdUnitConfiguration(baseAdUnit, adapterInstances, loadId, requestPayload);
            Logger.finer(response.toString());
            Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
            // Expected proto format for the ad unit's own format, by ordinal
            int ordinal = baseAdUnit.getAdUnitFormat().ordinal();
            // Example: a unit with format ordinal 2 passes only when the response says
            // INTERSTITIAL, while ordinal 0 or 4 expects UNRECOGNIZED.
            if (adUnit == null) {
                throw new AdUnitConfigurationException("Requested Ad Unit was not found.");
            } else if (adUnit.getAdUnitFormat().equals(ordinal != 1
                    ? ordinal != 2 ? ordinal != 3 ? Enums.AdUnitFormat.UNRECOGNIZED : Enums.AdUnitFormat.BANNER
                    : Enums.AdUnitFormat.INTERSTITIAL : Enums.AdUnitFormat.REWARDED)) {
                if (this.tracker != null) {
                    this.tracker.trackConfigurationLoaded(baseAdUnit.installationProvider.getGameId(), baseAdUnit.getAdUnitId(), loadId, requestPayload);
                }
                return response;
            } else {
                throw new AdUnitConfigurationException("Requested Ad Unit has incorrect format.");
            }
        } catch (AdUnitConfigurationException e) {
            // The not-found, wrong-format and connectivity cases all arrive as
            // AdUnitConfigurationException and so all surface as NETWORK_ERROR; success is tracked
            // only after the format check passes.
            throw new LoadErrorException("Exception raised while retrieving the Ad Unit Configuration: " + e, LoadError.NETWORK_ERROR);
        } catch (Exception ex) {
            // Anything else, such as a runtime exception from the service client or the tracker,
            // becomes UNKNOWN.
            throw new LoadErrorException("Unknown error occurred while making load request in ad unit: " + ex, LoadError.UNKNOWN);
        }
    }
}
