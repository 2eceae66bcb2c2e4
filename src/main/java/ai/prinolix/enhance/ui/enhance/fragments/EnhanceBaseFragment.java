package ai.prinolix.enhance.ui.enhance.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.gestures.f1;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Shared Hilt base. getContext and the layout inflater hand out a
 * ViewComponentManager$FragmentContextWrapper around the host context, and injection runs on the
 * first attach.
 */
public abstract class EnhanceBaseFragment extends Fragment implements dagger.hilt.internal.b {
    
    public EnhanceBaseFragment() {
        super();
    }

    public EnhanceBaseFragment(int layoutId) {
        super(layoutId);
    }

    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field. Only one instance is ever created, and other
        // threads see it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.c();
    }

    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextReady;

    /**
     * The wrapper is built only once. contextReady keeps the value read from the base context at
     * that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(base, this);
            contextReady = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null only before the first attach when contextReady is false. Once built, the
        // same wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final v0.b getDefaultViewModelProviderFactory() {
            return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper baseContext = contextWrapper;
        // Any wrapper left from an earlier attach is expected to wrap this same activity.
        f1.c(baseContext == null || dagger.hilt.android.internal.managers.f.b(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();

        // Both onAttach overloads can run for one attach. The flag keeps injection to a single
        // call for the life of the instance.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless c() returns an EnhanceFragmentInjector and this is
            // an EnhanceFragment.
            EnhanceFragmentInjector injector = (EnhanceFragmentInjector) c();
            injector.injectEnhanceFragment((EnhanceFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            EnhanceFragmentInjector injector = (EnhanceFragmentInjector) c();
            injector.injectEnhanceFragment((EnhanceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
