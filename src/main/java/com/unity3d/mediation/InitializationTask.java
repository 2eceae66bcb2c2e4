/*
 * Runs one SDK initialization attempt for an InitializationManager. It requests the initialization
 * response, applies its host name, retry, delay, token-timeout, diagnostics and PII-scrubbing
 * settings, and then hands each adapter class to the manager's adapter initializer. After an
 * optional delay it marks the manager INITIALIZED, notifies the queued listeners on this thread
 * and posts the task's own listener to the main thread. An IOException instead resets the state,
 * reports the failure and tells the queued listeners and the task's listener.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class InitializationTask implements Runnable {
    public final InitializationManager manager;
    public final IInitializationListener listener;

    public InitializationTask(InitializationManager manager, IInitializationListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        long initializationDelay = 0;
        // The game id is read from the manager's field, the same field getGameId returns.
        String gameId = manager.gameId;
        String installationId = manager.installationId;
        try {
            // Only an IOException reaches the failure branch below; any other exception leaves run
            // without touching initState or any listener.
            Sdk.InitializationResponse response = manager.instantiationService.requestInitialization(gameId, installationId, DataPrivacy.getConsents(manager.appContext));
            DefaultInitializationContext initializationContext = (DefaultInitializationContext) manager.context;
            Sdk.HostNames hostNames = response.getHostNames();
            Sdk.InitializationResponse.SdkConfiguration configuration = response.getSdkConfiguration();
            // RewardedShowAdapter reads this hostname when deciding whether to send a
            // server-to-server redeem event.
            initializationContext.s2sSender.hostname = hostNames.getS2SHostname();
            if (configuration != null) {
                // The retry count arrives as a long and is narrowed to int.
                initializationContext.retrySettings.maxRetries = (int) configuration.getHttpMaxNumRetries();
            }
            if (response.hasSdkConfiguration()) {
                Sdk.InitializationResponse.SdkConfiguration sdkConfiguration = response.getSdkConfiguration();
                // The delay, token timeout and diagnostics flag are applied only when the response
                // actually carries an sdk configuration.
                initializationDelay = sdkConfiguration.getInitializationDelayInMilliseconds();
                manager.adapterFactory.setTokenFetchTimeout(sdkConfiguration.getHeaderBiddingTokenFetchTimeoutInMilliseconds());
                manager.eventSink.setDiagnosticsEnabled(sdkConfiguration.getDiagnosticsEnabled());
            }
            boolean scrubPii = response.getScrubPii();
            // This is the same preferences file and key ConfigurationLoader reads on every
            // configuration request; apply updates the in-memory value at once and writes to disk
            // asynchronously.
            SharedPreferences.Editor edit = manager.appContext.getSharedPreferences("unity_mediation_data+privacy", Context.MODE_PRIVATE).edit();
            edit.putBoolean("scrub_pii", scrubPii);
            edit.apply();
            for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassList()) {
                // Each adapter gets its own mutable copy of its init parameters.
                HashMap<String, String> parameters = new HashMap<>();
                parameters.putAll(adapterClass.getInitParametersMap());
                // createAdapter returns null for an entry it cannot map, and that null is passed
                // on unchanged.
                manager.adapterInitializer.initializeAdapter(adapterClass, manager.createAdapter(manager.sdkContext, adapterClass), parameters);
            }
            if (initializationDelay > 0) {
                try {
                    // Blocks this worker thread; for example, a delay of 1500 holds back every
                    // listener for 1.5 seconds. An interrupt cuts the wait short and restores the
                    // interrupt flag, and initialization still completes.
                    Thread.sleep(initializationDelay);
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
            }
            // The state changes before the queued listeners are drained, so a caller that checks
            // initState afterwards no longer finds it UNINITIALIZED.
            manager.initState.set(InitializationState.INITIALIZED);
            manager.notifyListeners();
            manager.tracker.trackInitializationSucceeded(gameId, installationId);
            Logger.info("The Unity Mediation SDK has been initialized.");
            if (listener != null) {
                // The queued listeners were called on this worker thread, but the task's own
                // listener is delivered on the main thread.
                manager.mainThreadHandler.mainHandler.post(() -> listener.onInitializationComplete());
            }
        } catch (IOException e) {
            // The exception message read next is reused for the event sink, every failure callback
            // and the log.
            manager.initState.set(InitializationState.UNINITIALIZED);
            String message = e.getMessage();
            manager.eventSink.sendInitializationFailed(gameId, message);
            manager.tracker.trackInitializationFailed(gameId, installationId);
            SdkInitializationError sdkInitializationError = SdkInitializationError.NETWORK_ERROR;
            // The queued listeners are taken out first, so one that retries from its failure
            // callback joins the emptied list for the next attempt.
            ArrayList<IInitializationListener> failed;
            synchronized (manager.listeners) {
                failed = new ArrayList<>(manager.listeners);
                manager.listeners.clear();
            }
            // Failure callbacks run on this worker thread outside the lock, each receiving
            // NETWORK_ERROR and the same message.
            Iterator<IInitializationListener> iterator = failed.iterator();
            while (iterator.hasNext()) {
                iterator.next().onInitializationFailed(sdkInitializationError, message);
            }
            Logger.severe("Initialization has failed due to: " + message);
            if (listener != null) {
                manager.mainThreadHandler.mainHandler.post(new com.google.firebase.perf.session.gauges.j(listener, message, 1));
            }
        }
    }
}
