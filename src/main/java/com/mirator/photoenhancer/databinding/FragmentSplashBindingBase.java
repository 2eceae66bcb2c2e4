/*
 * Abstract binding for the splash layout that holds the loading button, the three Group views
 * toggled by state, and the SplashViewModel variable. The fields are final and set once in the
 * constructor, while the subclass implements setViewModel to trigger a rebind.
 */
package com.mirator.photoenhancer.databinding;

import ai.prinolix.photoenhancer.ui.SplashViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentSplashBindingBase extends ViewDataBinding {
  public static final int NO_VALUE = 0;

  @NonNull
  public final MaterialButton loadingButton;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group fullLoadingGroup;

  public SplashViewModel viewModel;

  public FragmentSplashBindingBase(Object _bindingComponent, View _root, MaterialButton loadingButton,
      Group loadingGroup, Group errorGroup, Group fullLoadingGroup) {
    // The 3 is the number of observable field slots; the subclass registers slots 0, 1 and 2 for
    // hasError, isLoading and isFetched.
    super(_bindingComponent, _root, 3);
    this.loadingButton = loadingButton;
    this.loadingGroup = loadingGroup;
    this.errorGroup = errorGroup;
    this.fullLoadingGroup = fullLoadingGroup;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);
}
