package ai.prinolix.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.gestures.f1;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class BaseOnboardingFragment extends Fragment implements dagger.hilt.internal.b {

    public BaseOnboardingFragment() {}

    /**
     * @param contentLayoutId The layout identifier to inflate for this Fragment.
     */
    public BaseOnboardingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public boolean isHiltEnabled;

    public volatile dagger.hilt.android.internal.managers.f componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object c() {
        // Double-checked creation: the volatile field lets other threads see a fully built
        // manager, and the lock keeps it to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return componentManager.c();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and the flag are set together, only on the first call per fragment
            // instance.
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            isHiltEnabled = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context a null is returned unless the flag was already set; then the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !isHiltEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final v0.b getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager$FragmentContextWrapper ctxtWrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; attaching to another
        // one fails this check.
        f1.c(
                ctxtWrapper == null || dagger.hilt.android.internal.managers.f.b(ctxtWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs once per instance even if both onAttach overloads are called.
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) c()).injectOnboardingFragment(((OnboardingFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((OnboardingFragmentInjector) c()).injectOnboardingFragment(((OnboardingFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }
}
