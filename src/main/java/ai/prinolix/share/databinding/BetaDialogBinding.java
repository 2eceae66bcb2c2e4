/*
 * Concrete binding for the beta dialog layout, which declares no variables. A static table maps
 * view ids to slots, mapBindings collects the views into an array, and the private constructor
 * casts each slot to its view type. The dirty flag only records that a rebind is pending, and
 * executeBindings clears it without changing any view.
 */
package ai.prinolix.share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mirator.facefix.R;

public final class BetaDialogBinding extends BetaDialogBaseBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, which
     * the constructor reads as a FrameLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. The binding methods read and write it under
     * synchronized(this).
     */
    public long          mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btnClose, 1);
        sparseIntArray.put(R.id.ivPs, 2);
        sparseIntArray.put(R.id.tvBeta, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.tvSubTitle, 5);
        sparseIntArray.put(R.id.tvDesc, 6);
        sparseIntArray.put(R.id.tvLabel, 7);
        sparseIntArray.put(R.id.tvLabelDesc, 8);
        sparseIntArray.put(R.id.btnOk, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public BetaDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: the root at 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, BetaDialogBinding.sViewsWithIds));
    }

    private BetaDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageButton) bindings[1], (MaterialButton) bindings[9]);
        // The image and text views are read only into locals and are not kept. Only the two
        // buttons (through super) and the root are exposed.
        AppCompatImageView psImageView = (AppCompatImageView) bindings[2];
        AppCompatTextView betaTextView = (AppCompatTextView) bindings[3];
        AppCompatTextView descTextView = (AppCompatTextView) bindings[6];
        AppCompatTextView labelTextView = (AppCompatTextView) bindings[7];
        AppCompatTextView labelDescTextView = (AppCompatTextView) bindings[8];
        AppCompatTextView subTitleTextView = (AppCompatTextView) bindings[5];
        AppCompatTextView titleTextView = (AppCompatTextView) bindings[4];
        // -1 sets every bit during construction; invalidateAll below narrows it to 1 and requests
        // the first rebind.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
