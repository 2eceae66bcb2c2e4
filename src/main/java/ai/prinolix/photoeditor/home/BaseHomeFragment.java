/*
 * Gives HomeContainerFragment its Hilt wiring: a lazily built FragmentComponentManager, a wrapped
 * context and one-time injection on attach. Both onAttach overloads build the wrapper and then
 * inject through HomeInjector, sharing the injected flag; only the Activity overload checks that a
 * re-attach uses the same activity. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and view models come from Hilt's fragment factory.
 */
package ai.prinolix.photoeditor.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHomeFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built on first use by initContextWrapper and then kept; onAttach(Activity) compares its
     * activity with later attaches.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * volatile lets generatedComponent() publish the manager safely under double-checked locking.
     */
    public volatile FragmentComponentManager componentManager = null;
    public boolean disableGetContextFix = false;
    /**
     * Set before inject runs, so an inject that throws is not retried on a later attach.
     */
    public boolean injected = false;

    public BaseHomeFragment() {
    }

    public BaseHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs only while contextWrapper is null. disableGetContextFix is taken from the context seen at that
     * moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Locking makes concurrent first calls build only one manager; the second null check
            // catches a thread that waited.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // disableGetContextFix starts false, so a fragment with no base context gets null instead
        // of a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper runs: null on a first attach, so the check passes;
        // afterward findActivity must return this very activity instance, compared with ==.
        ContextWrapper wrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (!(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity)) {
            sameActivity = false;
        }
        // Stops the attach with the message below when the activity differs from the wrapper's.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Casts this to HomeContainerFragment, so any other subclass throws ClassCastException
        // here.
        if (!this.injected) {
            this.injected = true;
            ((HomeInjector) generatedComponent()).inject((HomeContainerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeInjector) generatedComponent()).inject((HomeContainerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater and clones the inflater into it, so
        // inflated views see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
