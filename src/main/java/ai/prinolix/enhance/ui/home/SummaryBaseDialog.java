/*
 * Hilt base for EnhanceSummaryDialog, a bottom sheet dialog fragment. It creates a
 * FragmentComponentManager on demand, wraps the base context once and injects the dialog through
 * SummaryDialogInjector on the first attach. Attach runs super.onAttach, then initContextWrapper,
 * then injection, and getContext, onGetLayoutInflater and the ViewModel factory all resolve
 * through that component. Unlike the fragment bases, getContext can be overridden.
 */
package ai.prinolix.enhance.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SummaryBaseDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so generatedComponent's unlocked read sees a manager only after it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test skips the lock once the manager is set, and the
        // inner test stops a second manager when threads race.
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
     * The wrapper is created once, and disableGetContextFix is captured at that same moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Not final, unlike the fragment bases, so subclasses may override it. As written it returns
     * null only before first attach with disableGetContextFix false.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Routes ViewModels created without an explicit factory through Hilt's fragment
            // factory around the default one.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Set before the injector call, so a throwing injection is not retried on a later attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = contextWrapper;
        // If a wrapper already exists, it must belong to the activity now attaching; a different
        // activity fails this state check.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();

        // onAttach(Context) in Fragment forwards to onAttach(Activity) when an activity hosts it,
        // so this flag keeps injection to one call.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not a SummaryDialogInjector or this is
            // not an EnhanceSummaryDialog.
            SummaryDialogInjector injector = (SummaryDialogInjector) generatedComponent();
            injector.injectSummaryDialog((EnhanceSummaryDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;
            SummaryDialogInjector injector = (SummaryDialogInjector) generatedComponent();
            injector.injectSummaryDialog((EnhanceSummaryDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a component-aware context through the cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
