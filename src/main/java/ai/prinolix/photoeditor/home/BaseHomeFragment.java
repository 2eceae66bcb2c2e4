package ai.prinolix.photoeditor.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.gestures.f1;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * onAttach casts this to HomeContainerFragment, so another subclass throws ClassCastException on
 * first attach.
 */
public abstract class BaseHomeFragment extends Fragment implements dagger.hilt.internal.b {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * volatile lets c() publish the manager safely under double-checked locking.
     */
    public volatile dagger.hilt.android.internal.managers.f componentManager = null;
    public boolean fragmentFlag = false;
    public boolean injected = false;

    public BaseHomeFragment() {
    }

    public BaseHomeFragment(int constructorId) {
        super(constructorId);
    }

    /**
     * Runs only while contextWrapper is null. fragmentFlag is taken from the context seen at that
     * moment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.fragmentFlag = dagger.hilt.android.flags.a.a(super.getContext());
        }
    }

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // fragmentFlag starts false, so a fragment with no base context gets null instead of a
        // wrapper around null.
        if (super.getContext() == null && !this.fragmentFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final v0.b getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        boolean z = true;
        // A retained fragment re-attached to a different activity fails here. The same activity
        // instance, or no wrapper yet, passes.
        if (!(viewComponentManager$FragmentContextWrapper == null || dagger.hilt.android.internal.managers.f.b(viewComponentManager$FragmentContextWrapper) == activity)) {
            z = false;
        }
        f1.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected guards against injecting twice when both attach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((HomeInjector) c()).inject((HomeContainerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((HomeInjector) c()).inject((HomeContainerFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through the fragment wrapper so inflated views see the fragment-scoped
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
