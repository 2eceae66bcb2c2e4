/*
 * Binds the discard-changes dialog layout. The constructor looks up the root FrameLayout and six
 * child views through a static id-to-slot table, tags the root so the binding can be found from
 * it, and schedules a first rebind. The layout has no variables or observed fields, so the dirty
 * flag is the only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mirator.facefix.R;

public final class DiscardChangesBinding extends BaseDialogBinding {
    @NonNull public final FrameLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 1 before any bind
     * runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps each child view id to its slot in the array mapBindings returns; slot 0 is left for the
     * root.
     */
    @Nullable public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.discardChangesImageView, 1);
        viewIndices.put(R.id.discardMsg, 2);
        viewIndices.put(R.id.secondaryMsg, 3);
        viewIndices.put(R.id.barrier, 4);
        viewIndices.put(R.id.btnKeepEditing, 5);
        viewIndices.put(R.id.btnDiscard, 6);
    }

    public DiscardChangesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
        // Seven slots: the root plus the six ids registered in viewIndices.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndices);
        final Barrier barrier = (Barrier) bindings[4];
        final MaterialButton btnDiscard = (MaterialButton) bindings[6];
        final MaterialButton btnKeepEditing = (MaterialButton) bindings[5];
        final AppCompatImageView discardChangesImageView = (AppCompatImageView) bindings[1];
        final AppCompatTextView discardMsg = (AppCompatTextView) bindings[2];
        final AppCompatTextView secondaryMsg = (AppCompatTextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
