/*
 * Hilt base for the IAP dialog fragment: it builds a FragmentComponentManager lazily, wraps the
 * fragment's context with it, and on the first attach injects by casting the generated component
 * to IAPFragmentInjector and this to IAPFragment, so a subclass that is not an IAPFragment fails
 * with ClassCastException. Each onAttach runs super.onAttach first, because
 * initializeComponentContext reads super.getContext(). The wrapper it builds is then served by
 * getContext and used for inflation.
 */
package ai.prinolix.premium.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseIAPFragment
    extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Built once by initializeComponentContext and never cleared here, so a later attach reuses it.
   */
  public ContextWrapper componentContext;
  /**
   * Read from Hilt's flag only when componentContext is first built; getContext consults it when
   * the fragment has no host context.
   */
  public boolean disableGetContextFix;
  /**
   * Volatile is required for the double-checked locking in generatedComponent(), so a thread reading outside the
   * lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before inject runs, so injection happens at most once per instance even across repeated
   * attaches.
   */
  public boolean injected = false;

  public BaseIAPFragment() {
    super();
  }

  public BaseIAPFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the fix enabled, this returns null instead of the wrapper from an
    // earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // On a repeat attach, the existing wrapper must belong to the same activity, otherwise
    // checkState fails with the given message.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((IAPFragmentInjector) generatedComponent()).inject((IAPFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((IAPFragmentInjector) generatedComponent()).inject((IAPFragment) this);
    }
  }

  // Wraps the inflater so views inflated by this fragment see the component context.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
