package com.unity3d.mediation;

import android.content.SharedPreferences;

import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Performs one initialization round trip. It ends with INITIALIZED or, on IOException,
 * UNINITIALIZED. Queued listeners are notified and cleared either way.
 */
public final class InitializationTask implements Runnable {
    public final InitializationManager initializer;
    public final IInitializationListener listener;

    public InitializationTask(InitializationManager manager, IInitializationListener listener) {
        this.initializer = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        InitializationManager initializationManager = this.initializer;
        IInitializationListener iInitializationListener = this.listener;
        long initializationDelay = 0;
        // The game id is read from the manager's state field, the same field getGameId returns.
        String gameId = initializationManager.state;
        String installationId = initializationManager.installationId;
        try {
            Sdk.InitializationResponse response = initializationManager.instantiationService.requestInitialization(gameId, installationId, DataPrivacy.getConsents(initializationManager.appContext));
            DefaultInitializationContext initializationContext = (DefaultInitializationContext) initializationManager.context;
            Sdk.HostNames hostNames = response.getHostNames();
            Sdk.InitializationResponse.SdkConfiguration configuration = response.getSdkConfiguration();
            // Each run overwrites the S2S hostname. Reward redeem requests are skipped while this
            // hostname is empty.
            initializationContext.s2sSender.hostname = hostNames.getS2SHostname();
            if (configuration != null) {
                // The retry limit is narrowed to int. A value beyond Integer.MAX_VALUE would wrap.
                initializationContext.retrySettings.maxRetries = (int) configuration.getHttpMaxNumRetries();
            }
            // Without an SDK configuration the delay stays 0. The token timeout and diagnostics
            // setting are then left as they were.
            if (response.hasSdkConfiguration()) {
                Sdk.InitializationResponse.SdkConfiguration sdkConfiguration = response.getSdkConfiguration();
                initializationDelay = sdkConfiguration.getInitializationDelayInMilliseconds();
                initializationManager.adapterFactory.setTokenFetchTimeout(sdkConfiguration.getHeaderBiddingTokenFetchTimeoutInMilliseconds());
                initializationManager.eventSink.setDiagnosticsEnabled(sdkConfiguration.getDiagnosticsEnabled());
            }
            boolean scrubPii = response.getScrubPii();
            // ConfigurationLoader reads this file name and key later. Both names must stay
            // identical in the two classes.
            SharedPreferences.Editor edit = initializationManager.appContext.getSharedPreferences("unity_mediation_data+privacy", 0).edit();
            edit.putBoolean("scrub_pii", scrubPii);
            edit.apply();
            for (Sdk.InitializationResponse.AdapterClass adapterClass : response.getAdapterClassList()) {
                HashMap<String, String> hashMap = new HashMap<>();
                // Each adapter gets its own copy of its parameters. createAdapter returns null for
                // an unknown network, and that null is passed on as is.
                hashMap.putAll(adapterClass.getInitParametersMap());
                initializationManager.adapterInitializer.initializeAdapter(adapterClass, initializationManager.createAdapter(initializationManager.sdkContext, adapterClass), hashMap);
            }
            if (initializationDelay > 0) {
                try {
                    // This delay holds back the INITIALIZED state. If the sleep is interrupted,
                    // the interrupt flag is restored and initialization completes early.
                    Thread.sleep(initializationDelay);
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
            }
            // INITIALIZED is set before listeners are drained. A listener passed to initialize
            // from now on is called directly instead of joining the list.
            initializationManager.initState.set(InitializationState.INITIALIZED);
            initializationManager.notifyListeners();
            initializationManager.tracker.trackInitializationSucceeded(gameId, installationId);
            Logger.info("The Unity Mediation SDK has been initialized.");
            if (iInitializationListener != null) {
                MainThreadHandler mainThreadHandler = initializationManager.mainThreadHandler;
                mainThreadHandler.mainHandler.post(() -> iInitializationListener.onInitializationComplete());
            }
        } catch (IOException e) {
            // Resetting to UNINITIALIZED lets a later initialize call queue listeners again.
            initializationManager.initState.set(InitializationState.UNINITIALIZED);
            String message = e.getMessage();
            initializationManager.eventSink.sendInitializationFailed(gameId, message);
            initializationManager.tracker.trackInitializationFailed(gameId, installationId);
            SdkInitializationError sdkInitializationError = SdkInitializationError.NETWORK_ERROR;
            // The queued listeners are taken out first, so one that retries from its failure
            // callback joins the emptied list for the next attempt.
            ArrayList<IInitializationListener> failed;
            synchronized (initializationManager.listeners) {
                failed = new ArrayList<>(initializationManager.listeners);
                initializationManager.listeners.clear();
            }
            Iterator<IInitializationListener> iterator = failed.iterator();
            while (iterator.hasNext()) {
                // Queued listeners are called on this worker thread. Only the task's own listener
                // is posted to the main thread.
                iterator.next().onInitializationFailed(sdkInitializationError, message);
            }
            Logger.severe("Initialization has failed due to: " + message);
            if (iInitializationListener != null) {
                MainThreadHandler mainThreadHandler2 = initializationManager.mainThreadHandler;
                mainThreadHandler2.mainHandler.post(new com.google.firebase.perf.session.gauges.j(iInitializationListener, message, 1));
            }
        }
    }
}
