/*
 * Base fragment that builds its injection component lazily and injects the fragment once on
 * attach. It wraps the host context in a component-aware ContextWrapper, returns that wrapper from
 * getContext(), and clones the layout inflater over a similar wrapper so inflated views see it.
 * The first initializeComponentContext() call fixes both the wrapper and the get-context flag, and
 * each onAttach overload runs it before injecting.
 */
package ai.prinolix.photoenhancer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Volatile together with the lock gives double-checked creation, so concurrent callers of
     * generatedComponent() end up with one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection happens only once even if both are called.
     */
    public boolean injected = false;

    public HiltFragmentBase() {}

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check lets later calls skip the lock once the manager exists; the second
        // check inside the lock stops two threads both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The wrapper is built once and reused on later attaches. getContextFixDisabled is taken from the
     * flag at that first call.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only on the first call; later attaches keep the first wrapper even if the base
            // context has changed.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Not attached yet: report no context unless the get-context fix is disabled.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment attached to a new activity fails here, because the existing wrapper
        // still points to the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection happens after the wrapper exists; the casts require this fragment to be a
        // SplashFragment.
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) generatedComponent()).inject((SplashFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) generatedComponent()).inject((SplashFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper around itself, so views inflated through it get a
        // context tied to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
