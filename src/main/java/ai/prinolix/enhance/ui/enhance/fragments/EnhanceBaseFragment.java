/*
 * Base class for EnhanceFragment that wires it into Hilt. It creates one FragmentComponentManager
 * on first use and wraps the host context in a component-aware ContextWrapper on first attach. It
 * then injects the fragment once through EnhanceFragmentInjector. The attach path runs
 * super.onAttach, then initContextWrapper, then the injection, so getContext, the layout inflater
 * and the ViewModel factory all resolve through the same component. None of componentManager,
 * contextWrapper or injected is reset on detach.
 */
package ai.prinolix.enhance.ui.enhance.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EnhanceBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    
    public EnhanceBaseFragment() {
        super();
    }

    public EnhanceBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Volatile so a thread reading it outside componentLock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked test skips locking once the manager is set, and the test
        // inside the lock stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    /**
     * The wrapper is built only once. disableGetContextFix keeps the value read from the base
     * context at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null only before the first attach when disableGetContextFix is false. Once built,
        // the same wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Wraps the factory from Fragment so ViewModels requested without an explicit factory
            // go through Hilt's fragment factory.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set before the injector runs, so a failed injection is not retried on a later attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; attaching to
        // another activity fails the state check instead of reusing the old wrapper.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();

        // Fragment's onAttach(Context) calls this overload when hosted by an activity, so this
        // flag keeps injection to one call across both overloads.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless generatedComponent() returns an EnhanceFragmentInjector and this is
            // an EnhanceFragment.
            EnhanceFragmentInjector injector = (EnhanceFragmentInjector) generatedComponent();
            injector.injectEnhanceFragment((EnhanceFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            EnhanceFragmentInjector injector = (EnhanceFragmentInjector) generatedComponent();
            injector.injectEnhanceFragment((EnhanceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-aware wrapper around the inflater's context, so views
        // inflated through it can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
