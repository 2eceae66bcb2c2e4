/*
 * Base class for EnhanceHomeFragment that ties it to a Hilt component. It builds the
 * FragmentComponentManager on first use, wraps the base context once and injects through
 * HomeFragmentInjector on the first attach. On each attach, super.onAttach runs first, then
 * initContextWrapper, then the one-time injection. getContext, onGetLayoutInflater and the
 * ViewModel factory then all resolve through that component.
 */
package ai.prinolix.enhance.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HomeBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is unset, and the second check inside it keeps
        // two racing threads from building two managers.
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
     * Runs once. disableGetContextFix is fixed from the base context seen at that first call.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // null is returned only before first attach with disableGetContextFix false. After that the
        // cached wrapper is always returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Hilt's fragment factory wraps the default factory, so ViewModels created without an
            // explicit factory get injected.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Flipped before injecting, so an injector that throws is not called again on the next attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = contextWrapper;
        // A reattach whose wrapper points at a different activity fails here instead of keeping
        // the old wrapper.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();

        // Fragment's onAttach(Context) forwards to onAttach(Activity) when an activity hosts it,
        // so without this flag injection would run twice.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not a HomeFragmentInjector or this is
            // not an EnhanceHomeFragment.
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            injector.injectHomeFragment((EnhanceHomeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
            injector.injectHomeFragment((EnhanceHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is a component-aware wrapper, so inflated views can reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
