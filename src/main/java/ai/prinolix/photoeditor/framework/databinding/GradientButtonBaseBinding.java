/*
 * Declares the gradient-button binding's setters and the public fields they fill; a subclass reads
 * the fields when binding and pushes them onto the button.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GradientButtonBaseBinding extends ViewDataBinding {

    public GradientButtonBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

    public abstract void clearIconUri();

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

    public abstract void clearSubText();

    public abstract void setText(@Nullable java.lang.String text);

    /**
     * Writing these fields directly does not mark anything dirty; in the subclass, only the
     * setters set a dirty bit and request a rebind.
     */
    public Drawable icon;
    public String iconUri;
    public String text;
    public String subText;
    public android.view.View.OnClickListener onClickListener;
}
