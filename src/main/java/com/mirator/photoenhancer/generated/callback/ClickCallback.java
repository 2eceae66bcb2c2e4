/*
 * Click listener for the splash loading button that retries the fetch. It casts its listener back
 * to FragmentSplashBindingImpl to read the current viewModel, marks isRetrying true, and starts
 * the fetch through SplashFetchSuspend.
 */
package com.mirator.photoenhancer.generated.callback;

import ai.prinolix.photoenhancer.ui.SplashViewModel;
import ai.prinolix.photoenhancer.ui.SplashFetchSuspend;

import android.view.View;

import com.mirator.photoenhancer.databinding.FragmentSplashBindingImpl;

public final class ClickCallback implements View.OnClickListener {

    public final Listener listener;

    public ClickCallback(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The listener must be a FragmentSplashBindingImpl; any other Listener implementation
        // throws ClassCastException here.
        SplashViewModel viewModel = ((FragmentSplashBindingImpl) listener).viewModel;
        final boolean hasViewModel = viewModel != null;

        // With no view model bound yet, a click does nothing.
        if (hasViewModel) {
            viewModel.isRetrying.setValue(Boolean.TRUE);
            SplashFetchSuspend.launchFetchSplash(viewModel);
        }
    }

    public interface Listener {
    }
}
