/*
 * Supplies a data binding for a layout with no variables or bound expressions. The constructor
 * stores the binding on the root view's dataBinding tag. Every binding hook does nothing, so no
 * work is ever pending.
 */
package ai.prinolix.enhance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

/**
 * Written from its one caller (this module's DataBinderMapperImpl): nothing in the app inflates
 * layout_enhance_actions, so the binding holds only its root and binds no variable.
 */
public final class LayoutEnhanceActionsBindingImpl extends ViewDataBinding {

    public LayoutEnhanceActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so nothing is observed for changes.
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false for every id tells callers this layout has no such variable.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
