/*
 * Binds the home container's navigation icon to an EnhanceHomeViewModel. Its isPremium LiveData
 * decides the icon's visibility, and a click on the icon calls EnhanceHomeViewModel.fetchModels
 * with the current model. Setters and LiveData callbacks only set dirtyFlags bits under the lock
 * and request a rebind, and executeBindings takes and clears them to redo the selected work.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.enhance.ui.home.EnhanceHomeViewModel;
import ai.prinolix.photoeditor.framework.custom.GradientTextView;
import ai.prinolix.photoeditor.gallery.generated.callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.mirator.facefix.R;

public final class FragmentHomeContainerBindingImpl
        extends FragmentHomeContainerBinding
        implements ClickCallback.Listener {

    /**
     * Slots 2 to 4 are found by id. Slots 0 and 1 come from binding tags, which the constructor
     * clears.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.appBarLayout, 2);
        viewIdIndices.put(R.id.toolbar, 3);
        viewIdIndices.put(R.id.tvTitle, 4);
    }

    /**
     * Attached to the icon only on a full rebind; clicks reach _internalCallbackOnClick.
     */
    @Nullable
    public final ClickCallback navigationCallback;

    // 0x1 premium state, 0x2 view model, 0x4 full rebind
    public long dirtyFlags = -1L;

    public FragmentHomeContainerBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndices));
    }

    private FragmentHomeContainerBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[1],
                (MaterialToolbar) bindings[3]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        GradientTextView titleView = (GradientTextView) bindings[4];
        this.navigationIcon.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Lets later lookups on the root view return this binding.
        view.setTag(R.id.dataBinding, this);
        this.navigationCallback = new ClickCallback(this);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The model is read at click time, so a model set after the listener was attached is used.
        // With none set, the click does nothing.
        EnhanceHomeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            EnhanceHomeViewModel.fetchModels(viewModel);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnhanceHomeViewModel viewModel = this.viewModel;
        LiveData viewModelIsPremium = null;
        boolean viewModelIsPremiumGetNavigationIconAndroidVisi = false;
        java.lang.Boolean viewModelIsPremiumGet = null;
        boolean viewModelIsPremiumInt = false;
        // Any of the three bits recomputes icon visibility. A null model or a null premium value
        // still goes through safeUnbox rather than being skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsPremium = viewModel.isPremium();
            }
            // Slot 0 follows the current isPremium LiveData; null drops any earlier observation.
            updateLiveDataRegistration(0, viewModelIsPremium);
            if (viewModelIsPremium != null) {
                viewModelIsPremiumGet = (java.lang.Boolean) viewModelIsPremium.getValue();
            }
                // safeUnbox turns null into false. Example: no view model gives a null value,
                // which becomes false, so true is passed for the icon.
                viewModelIsPremiumInt = ViewDataBinding.safeUnbox(viewModelIsPremiumGet);
                // Icon visibility is the negation of the unboxed premium value.
                viewModelIsPremiumGetNavigationIconAndroidVisi = !viewModelIsPremiumInt;
        }
        // All three bits reapply visibility, so a premium change, a new model or a full rebind
        // each update the icon.
        if ((dirtyFlags & 0x7L) != 0) {
            ai.prinolix.photoeditor.framework.ui.UiUtilsKt.setVisibilityFromBoolean(this.navigationIcon, viewModelIsPremiumGetNavigationIconAndroidVisi);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit installs the listener, since the callback reads the model
            // at click time.
            this.navigationIcon.setOnClickListener(this.navigationCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits with 0x4, which falls inside every mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // 0 is the only observed slot, so other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsPremium((LiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsPremium(LiveData<Boolean> viewModelIsPremium, int fieldId) {
        // LiveData changes come with fieldId 0, and returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 31 is the binding id of the viewModel variable.
        if (31 == variableId) {
            setViewModel((EnhanceHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable EnhanceHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in the executeBindings mask, so the next pass re-registers isPremium from the
            // new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
}
