/*
 * Binds the no-network-connection layout. mapBindings fills six slots from the root and five child
 * ids, the ConstraintLayout root's layout tag is cleared, the binding is attached to the root
 * under R.id.dataBinding, and a first rebind is requested. The binding exposes none of the child
 * views, keeps no variables, and returns false from setVariable and onFieldChange, so the dirty
 * flag alone tracks whether a bind is pending.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

public final class NetworkConnectionBinding extends BaseErrorBinding {
    public long dirtyFlags = -1L;
    /**
     * Ids map to slots 1 to 5 of the bindings array; slot 0 holds the root.
     */
    @Nullable public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.btnClose, 1);
        viewIndices.put(R.id.ivNetworkConnection, 2);
        viewIndices.put(R.id.tvLabel, 3);
        viewIndices.put(R.id.tvMsg, 4);
        viewIndices.put(R.id.btnDismiss, 5);
    }

    public NetworkConnectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndices);
        final AppCompatImageButton btnClose = (AppCompatImageButton) bindings[1];
        final AppCompatButton btnDismiss = (AppCompatButton) bindings[5];
        final AppCompatImageView ivNetworkConnection = (AppCompatImageView) bindings[2];
        final AppCompatTextView tvLabel = (AppCompatTextView) bindings[3];
        final AppCompatTextView tvMsg = (AppCompatTextView) bindings[4];
        final Object rootLayout = bindings[0];
        ((ConstraintLayout) rootLayout).setTag(null);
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells callers that this layout accepts no variable id.
        return false;
    }
}
