/*
 * Holds SDK initialization state and the dependencies InitializationTask uses, and queues
 * listeners until initialization settles. initialize either registers a listener or answers it at
 * once, depending on initState. notifyListeners, called after the task marks the state
 * INITIALIZED, runs the queue and clears it. Both take the lock on the listeners list, which the
 * task also drains on failure. createAdapter turns one adapter entry from the initialization
 * response into an AdapterWrapper for its ad network.
 */
package com.unity3d.mediation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.instantiationservice.InstantiationServiceClient;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.tracking.EventSink;
import com.unity3d.mediation.tracking.TrackingApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class InitializationManager implements SdkCore {
    public final InstantiationServiceClient instantiationService;
    public final TrackingApi tracker;
    /**
     * InitializationTask sends this in its request as it stands, so it may be null there.
     */
    public String installationId;
    public final AtomicReference<InitializationState> initState;
    public final InitializationContext context;
    public final MediationInstantiator adapterFactory;
    public final EventSink eventSink;
    public final SdkContext sdkContext;
    public final MainThreadHandler mainThreadHandler;
    public final ExecutorService executor;
    public final Context appContext;
    /**
     * The constructor does not set this, but InitializationTask calls it for every adapter class,
     * so it must be assigned before the task runs.
     */
    public AdapterInitializer adapterInitializer;
    public final ArrayList<IInitializationListener> listeners;
    /**
     * Starts as the placeholder "UNINITIALIZED"; InitializationTask sends whatever this holds when
     * it runs, placeholder included.
     */
    public String gameId;

    public InitializationManager(@NonNull InitializationContext initializationContext, @NonNull InstantiationServiceClient instantiationService, @NonNull MediationInstantiator mediationInstantiator, @NonNull TrackingApi trackingApi, @NonNull EventSink eventSink, @NonNull SdkContext sdkContext, @NonNull MainThreadHandler mainThreadHandler, @NonNull ExecutorService executorService, @NonNull Context context) {
        this.listeners = new ArrayList<>();
        this.initState = new AtomicReference<>(InitializationState.UNINITIALIZED);
        this.gameId = "UNINITIALIZED";
        this.context = initializationContext;
        this.instantiationService = instantiationService;
        this.adapterFactory = mediationInstantiator;
        this.tracker = trackingApi;
        this.eventSink = eventSink;
        this.sdkContext = sdkContext;
        this.mainThreadHandler = mainThreadHandler;
        // Fails fast with NullPointerException instead of storing a null executor.
        Objects.requireNonNull(executorService);
        this.executor = executorService;
        this.appContext = context;
    }

    public void notifyListeners() {
        // Callbacks run on the calling thread while the lock is held, so an initialize call from
        // another thread waits until the whole queue is drained; clearing stops any listener from
        // being told twice.
        synchronized (this.listeners) {
            Iterator<IInitializationListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onInitializationComplete();
            }
            this.listeners.clear();
        }
    }

    @Nullable
    public AdapterConfig createAdapter(@NonNull SdkContext sdkContext, @NonNull Sdk.InitializationResponse.AdapterClass adapterClass) {
        try {
            // If the name conversion or the adapter lookup throws IllegalArgumentException, this
            // entry yields null instead of aborting the caller's loop over adapter classes.
            AdNetwork adNetwork = AdUtils.toAdNetwork(adapterClass.getAdnetworkName());
            Objects.requireNonNull(sdkContext);
            return new AdapterWrapper(sdkContext, MediationAdaptersManager.INSTANCE.getInitializationAdapterForAdNetwork(adNetwork), adNetwork);
        } catch (IllegalArgumentException e) {
            Logger.fine("AdapterFactory.getAdapter(" + adapterClass.getAdnetworkName().name() + ") failed with exception " + e.getMessage());
            return null;
        }
    }

    @Override
    public String getGameId() {
        return this.gameId;
    }

    @Override
    @Nullable
    public String getInstallationId() {
        return this.installationId;
    }

    @Override
    public void initialize(IInitializationListener listener) {
        synchronized (this.listeners) {
            // Ordinals 0 and 1 queue the listener for notifyListeners or the task's failure path,
            // and ordinal 2 answers at once on the caller's thread; any other ordinal leaves the
            // listener uncalled.
            int ordinal = this.initState.get().ordinal();
            if (ordinal == 0 || ordinal == 1) {
                this.listeners.add(listener);
            } else if (ordinal == 2) {
                listener.onInitializationComplete();
            }
        }
    }
}
