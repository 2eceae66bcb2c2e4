package ai.prinolix.premium.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.compose.foundation.gestures.f1;
import androidx.lifecycle.v0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base for IAPFragment. The concrete subclass must be IAPFragment, or the casts in onAttach throw
 * ClassCastException.
 */
public abstract class BaseIAPFragment
    extends androidx.fragment.app.k implements dagger.hilt.internal.b {

  public ViewComponentManager$FragmentContextWrapper componentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile is required for the double-checked locking in c(), so a thread reading outside the
   * lock sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.f componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public BaseIAPFragment() {
    super();
  }

  public BaseIAPFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object c() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f(this);
        }
      }
    }
    return componentManager.c();
  }

  public final void initializeComponentContext() {
    // Built only once. Later attaches keep this first wrapper, which is why onAttach(Activity)
    // rejects a different activity.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
      disableGetContextFix = dagger.hilt.android.flags.a.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null. Return null then, rather than wrapping a null
    // context, unless the flag read at initialization says otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final v0.b getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper componentContext = this.componentContext;
    // Attaching to a different activity once the wrapper exists fails, because the cached wrapper
    // would still refer to the first one.
    f1.c(componentContext == null || dagger.hilt.android.internal.managers.f.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag limits injection to one run per instance, even if both onAttach overloads fire.
    if (!injected) {
      injected = true;
      ((IAPFragmentInjector) c()).inject((IAPFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((IAPFragmentInjector) c()).inject((IAPFragment) this);
    }
  }

  // Wraps the inflater so views inflated by this fragment see the component context.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
