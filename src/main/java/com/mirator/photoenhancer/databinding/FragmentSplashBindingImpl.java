/*
 * Drives the splash screen's visibility from three Boolean LiveData on SplashViewModel: isLoading
 * shows loadingGroup, while isFetched together with hasError chooses between errorGroup and
 * fullLoadingGroup. Change callbacks and setViewModel only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, derives extra bits for the branch
 * taken, and updates only the views whose inputs changed. Clicks on the loading button go through
 * a ClickCallback that reads this binding's viewModel.
 */
package com.mirator.photoenhancer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;
import com.mirator.photoenhancer.generated.callback.ClickCallback;

public final class FragmentSplashBindingImpl extends FragmentSplashBindingBase implements ClickCallback.Listener {

    /**
     * Views with ids but no expressions get array slots 5 to 11; slots 0 to 4 hold the root
     * ConstraintLayout and the four bound views.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivLogo, 5);
        VIEWS_WITH_IDS.put(R.id.pbLoading, 6);
        VIEWS_WITH_IDS.put(R.id.tvLoading, 7);
        VIEWS_WITH_IDS.put(R.id.tvErrorHeading, 8);
        VIEWS_WITH_IDS.put(R.id.tvErrorMessage, 9);
        VIEWS_WITH_IDS.put(R.id.pbLoadingFull, 10);
        VIEWS_WITH_IDS.put(R.id.tvLoadingFull, 11);
    }

    /**
     * Created once in the constructor and attached to loadingButton on the initial bind.
     */
    @Nullable
    public final ClickCallback mCallback;

    /**
     * Bits: 0x1 hasError changed, 0x2 isLoading changed, 0x4 isFetched changed, 0x8 new view
     * model, 0x10 initial bind. Higher bits are derived inside executeBindings().
     */
    public long mDirtyFlags = -1L;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }

    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is errorGroup and slot 3 is fullLoadingGroup, so the argument order differs from
        // the slot order.
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[1],
                (androidx.constraintlayout.widget.Group) bindings[2], (androidx.constraintlayout.widget.Group) bindings[4],
                (androidx.constraintlayout.widget.Group) bindings[3]);
        // Clears the tags used to locate these views now that they are captured in fields.
        this.loadingButton.setTag(null);
        this.loadingGroup.setTag(null);
        this.errorGroup.setTag(null);
        this.fullLoadingGroup.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can later be fetched from
        // the view.
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickCallback(this);
        // Sets only the initial-bind bit 0x10, which every mask in executeBindings includes, so
        // the first pass refreshes all views.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Flags are copied and zeroed under the lock so a change arriving during this pass sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> hasErrorLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoadingLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isFetchedLiveData = null;
        java.lang.Boolean isLoadingValue = null;
        boolean isFetchedValue = false;
        boolean hasErrorValue = false;
        boolean noErrorValue = false;
        boolean isErrorGroupVisible = false;
        boolean isFullLoadingGroupVisible = false;
        // Read once so every branch below uses the same view model even if setViewModel runs
        // concurrently.
        ai.prinolix.photoenhancer.ui.SplashViewModel viewModel = this.viewModel;

        // 0x1f covers all five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a is 0x2 isLoading, 0x8 new view model and 0x10 initial bind.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.isLoading.getValue()
                if (viewModel != null) {
                    isLoadingLiveData = viewModel.isLoading;
                }
                // Observer slot 1 must match the id handled in onFieldChange().
                updateLiveDataRegistration(1, isLoadingLiveData);
                // With no view model or no LiveData, isLoadingValue stays null and is passed as
                // null to the visibility helper.
                if (isLoadingLiveData != null) {
                    isLoadingValue = isLoadingLiveData.getValue();
                }
            }

            // 0x1d is 0x1 hasError, 0x4 isFetched, 0x8 and 0x10; a hasError change re-reads
            // isFetched because both group visibilities depend on it.
            if ((dirtyFlags & 0x1dL) != 0) {
                // read viewModel.isFetched.getValue()
                if (viewModel != null) {
                    isFetchedLiveData = viewModel.isFetched;
                }
                updateLiveDataRegistration(2, isFetchedLiveData);
                // safeUnbox turns a null value into false, so a missing isFetched counts as not
                // fetched.
                isFetchedValue = androidx.databinding.ViewDataBinding.safeUnbox(isFetchedLiveData != null ? isFetchedLiveData.getValue() : null);
                // Fetched sets 0x40 and 0x100, which enables the hasError read below; otherwise
                // 0x20 and 0x80 are set and hasError is skipped.
                if (isFetchedValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // viewModel.hasError is only read once viewModel.isFetched is true
        if ((dirtyFlags & 0x140L) != 0) {
            // read viewModel.hasError.getValue()
            if (viewModel != null) {
                hasErrorLiveData = viewModel.hasError;
            }
            // Slot 0 is registered only on the fetched path, so a pass with isFetched false leaves
            // the earlier slot 0 registration as it was.
            updateLiveDataRegistration(0, hasErrorLiveData);
            hasErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(hasErrorLiveData != null ? hasErrorLiveData.getValue() : null);
            // 0x100 is set together with 0x40, so noErrorValue is derived whenever hasError was
            // read.
            if ((dirtyFlags & 0x100L) != 0) {
                noErrorValue = !hasErrorValue;
            }
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: fetched true and hasError false gives errorGroup hidden and
            // fullLoadingGroup visible; fetched false hides both whatever hasError holds.
            isErrorGroupVisible = isFetchedValue ? hasErrorValue : false;
            isFullLoadingGroupVisible = isFetchedValue ? noErrorValue : false;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // 0x10 is set only by invalidateAll, so the listener is attached on the initial bind
            // and on each later invalidateAll.
            this.loadingButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same 0x1a mask as the isLoading read, so the group changes only when that
            // value was refreshed.
            ai.prinolix.photoeditor.framework.ui.UiUtilsKt.setVisibilityFromBoolean(this.loadingGroup,
                    isLoadingValue);
        }
        // Both groups update together under 0x1d, matching the mask that recomputed their
        // visibility.
        if ((dirtyFlags & 0x1dL) != 0) {
            ai.prinolix.photoeditor.framework.ui.UiUtilsKt.setVisibilityFromBoolean(this.errorGroup,
                    isErrorGroupVisible);
            ai.prinolix.photoeditor.framework.ui.UiUtilsKt.setVisibilityFromBoolean(this.fullLoadingGroup,
                    isFullLoadingGroupVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit, including one set by a change not yet executed, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so stale bits are dropped and replaced by the initial bind,
            // which makes every mask match.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations in executeBindings(): 0 is hasError, 1 is isLoading and 2 is isFetched.
        switch (localFieldId) {
            // Returning true from an onChange helper tells the framework a rebind is needed.
            case 0:
                return onChangeViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsFetched((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasError, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFetched(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFetched, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 31 is the binding id of the viewModel variable.
        if (31 == variableId) {
            // A variable that is not a SplashViewModel throws ClassCastException from this cast.
            setViewModel((ai.prinolix.photoenhancer.ui.SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ai.prinolix.photoenhancer.ui.SplashViewModel Viewmodel) {
        // The field is written before the 0x8 bit, so the rebind it triggers reads the new model
        // and re-registers all three LiveData.
        this.viewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of variable id 31 before the rebind request.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
}
