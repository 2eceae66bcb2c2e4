/*
 * Wraps an adapter's initialization listener so the owning AdapterWrapper's state changes before
 * the inner listener hears the result. A failure resets the state to UNINITIALIZED, and a success
 * promotes only INITIALIZING to INITIALIZED.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public final class AdapterInitListener implements IMediationInitializationListener {
    public final IMediationInitializationListener listener;
    public final AdapterWrapper adapterWrapper;

    public AdapterInitListener(AdapterWrapper adapterWrapper, IMediationInitializationListener listener) {
        this.adapterWrapper = adapterWrapper;
        this.listener = listener;
    }

    @Override
    public void onFailed(AdapterInitializationError adapterInitializationError, String message) {
        this.adapterWrapper.state.set(HeaderBiddingConfig.UNINITIALIZED);
        this.listener.onFailed(adapterInitializationError, message);
    }

    @Override
    public void onInitialized() {
        // compareAndSet leaves any other state untouched, so a success that arrives after a
        // failure has reset the state does not mark the wrapper initialized.
        this.adapterWrapper.state.compareAndSet(HeaderBiddingConfig.INITIALIZING, HeaderBiddingConfig.INITIALIZED);
        this.listener.onInitialized();
    }
}
