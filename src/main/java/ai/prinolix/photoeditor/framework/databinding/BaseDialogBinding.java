/*
 * Common parent for dialog bindings; it registers zero observable local fields with
 * ViewDataBinding.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public BaseDialogBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
