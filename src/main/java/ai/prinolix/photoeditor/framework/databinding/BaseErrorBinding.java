/*
 * Shared parent for error-style bindings; its constructor registers no observable local fields
 * with ViewDataBinding.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseErrorBinding extends ViewDataBinding {

    public BaseErrorBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
