/*
 * Bridges SDK initialization to an ad load: a successful initialization starts loading the held ad
 * unit with the held callback, and a failed one is reported to that same callback as a load
 * failure.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

public final class AdInitializationListener implements IInitializationListener {
    @NonNull
    public final BaseAdUnit loader;
    @NonNull
    public final AdLoadCallback adCallback;

    public AdInitializationListener(@NonNull BaseAdUnit loader,
                                    @NonNull AdLoadCallback adCallback) {
        this.loader = loader;
        this.adCallback = adCallback;
    }

    @Override
    public void onInitializationComplete() {
        loader.load(adCallback);
    }

    @Override
    public void onInitializationFailed(SdkInitializationError error, String errorMessage) {
        // The SDK error kind is dropped, and every initialization failure is reported as
        // SDK_NOT_INITIALIZED with only the message passed through.
        adCallback.onLoadFailed(LoadError.SDK_NOT_INITIALIZED, errorMessage);
    }
}
