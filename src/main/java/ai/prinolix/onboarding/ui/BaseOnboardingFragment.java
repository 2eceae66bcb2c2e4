/*
 * Hilt base class for the onboarding fragment. It lazily creates a FragmentComponentManager, wraps
 * the fragment's context so lookups go through that manager, and injects the fragment the first
 * time it is attached. generatedComponent guards lazy creation with double-checked locking on a
 * volatile field, and getContext and onGetLayoutInflater both hand out wrapped contexts. Both
 * attach paths cast this to OnboardingFragment, so any other subclass fails with
 * ClassCastException when it is attached.
 */
package ai.prinolix.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseOnboardingFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public BaseOnboardingFragment() {}

    /**
     * @param contentLayoutId The layout identifier to inflate for this Fragment.
     */
    public BaseOnboardingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    /**
     * Read from Hilt's flag when the wrapper is first built; while it is false, getContext returns
     * null for a detached fragment.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injection call, so a later onAttach on the same instance skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read lets later calls skip the lock, and the second null check inside stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and stays tied to the first context seen; later calls reuse
        // it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix disabled, a detached fragment still gets back any wrapper built earlier
        // instead of null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper ctxtWrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, so reattaching
        // to a different activity fails here.
        Preconditions.checkState(
                ctxtWrapper == null || FragmentComponentManager.findActivity(ctxtWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent()).injectOnboardingFragment(((OnboardingFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check that a reattach uses the same
        // activity.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) generatedComponent()).injectOnboardingFragment(((OnboardingFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so views inflated for this fragment see the wrapped
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
