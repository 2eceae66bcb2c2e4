/*
 * Fragment base that gives a fragment its own Hilt component and hands out a context that can
 * reach it. generatedComponent lazily builds one FragmentComponentManager, and initContextWrapper
 * wraps the host context once. getContext and onGetLayoutInflater return wrapped contexts, so code
 * and inflated views reach this component. On attach, the component is cast to
 * SettingsFragmentInjector and injectSettingsFragment runs once, guarded by injected.
 */
package ai.prinolix.photoeditor.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before injecting, so a second onAttach call, from either overload, skips injection.
     */
    public boolean injected;

    public HiltBaseFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test avoids taking componentLock once the manager
        // exists, and the second test inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // The wrapper is built only on the first call. Later calls keep the same wrapper and the
        // disableGetContextFix flag read at that time.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, super.getContext() is null. Unless the get-context fix is disabled, report
        // null instead of wrapping a missing context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the Fragment's own default factory in Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentContextWrapper;
        // On a repeat attach, the existing wrapper must resolve to this same activity, or
        // checkState throws IllegalStateException; the first attach passes because the wrapper is
        // still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component implements SettingsFragmentInjector;
            // FragmentComponentImpl does, through FragmentInjectorBase.
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            // This cast throws ClassCastException unless the concrete fragment is a
            // SettingsFragment.
            SettingsFragment fragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // In androidx, super.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so that overload usually injects first and the check below then finds injected
        // already true.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            injector.injectSettingsFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper built around the inflater, so they resolve this
        // fragment's component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
