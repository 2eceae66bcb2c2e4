/*
 * Binds the error dialog layout. mapBindings fills six slots, with the ConstraintLayout root at
 * slot 0 and five children from viewIndices. The root's layout tag is then cleared, the binding is
 * stored on the root view, and a rebind is requested. The children are only cast into locals and
 * no field keeps them or the root. Rebinding only clears the dirty flag, since the layout declares
 * no variables.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

public final class ErrorDialogBinding extends BaseErrorBinding {
    /**
     * Replaced with 1 by invalidateAll during construction.
     */
    public long dirtyFlags = -1L;
    @Nullable public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.errorOverlayImage, 1);
        viewIndices.put(R.id.closeIcon, 2);
        viewIndices.put(R.id.errorOopsMessage, 3);
        viewIndices.put(R.id.errorMessage, 4);
        viewIndices.put(R.id.secondaryMsg, 5);
    }

    public ErrorDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndices);
        final AppCompatImageView closeIcon = (AppCompatImageView) bindings[2];
        final AppCompatTextView errorMessage = (AppCompatTextView) bindings[4];
        final AppCompatTextView errorOopsMessage = (AppCompatTextView) bindings[3];
        final AppCompatImageView errorOverlayImage = (AppCompatImageView) bindings[1];
        final AppCompatTextView secondaryMsg = (AppCompatTextView) bindings[5];
        final Object rootLayout = bindings[0];
        ((ConstraintLayout) rootLayout).setTag(null);
        // Stored under R.id.dataBinding so the binding can be retrieved from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so binding reduces to clearing the flag.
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
