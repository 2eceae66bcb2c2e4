/*
 * Binds a single ComposeGradientButton to five values: icon drawable, icon URI, text, sub text and
 * click listener. Each setter stores its value in the inherited field, ORs in a dirty bit,
 * notifies property observers and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock and pushes only the values whose bits are set. Bit 0x20, set by
 * invalidateAll, is part of every mask, so a full rebind updates all button properties, including
 * the arrow placeholder.
 */
package ai.prinolix.photoeditor.framework.databinding;

import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGradientButton;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

public final class GradientButtonBinding extends GradientButtonBaseBinding {
    public long dirtyFlags = -1L;
    @NonNull public final ComposeGradientButton gradientButton;

    public GradientButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        // The layout's only view is the root, so slot 0 is the button itself and no id table is
        // needed.
        this.gradientButton = (ComposeGradientButton) bindings[0];
        this.gradientButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing the flags under the lock lets setters that run during binding
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Object iconUri = this.iconUri;
        Object iconOrIconUri = null;
        final Drawable icon = this.icon;
        final String subText = this.subText;
        final View.OnClickListener onClick = this.onClickListener;
        final String text = this.text;
        // Flag bits: 0x1 iconUri, 0x2 icon, 0x4 subText, 0x8 onClick, 0x10 text, 0x20 full rebind
        final long iconDirty = dirtyFlags & 0x23L;
        int placeholder = 0;
        boolean hasIconUri;
        // The URI wins over the drawable whenever it is non-null. For example, with both iconUri
        // and icon set, the button gets the URI and setDrawable(true).
        if (iconDirty != 0L) {
            if (iconUri != null) {
                hasIconUri = true;
            } else {
                hasIconUri = false;
            }
            if (iconDirty != 0L) {
                dirtyFlags |= hasIconUri ? 128L : 64L;
            }
        } else {
            hasIconUri = false;
        }
        final long placeholderDirty = dirtyFlags & 0x20L;
        // The placeholder is resolved and pushed only on a full rebind (0x20); a plain setText
        // leaves dirty at 0x10 and skips it.
        if (placeholderDirty != 0L) {
            placeholder = R.drawable.arrow_forward;
        }
        final long subTextDirty = dirtyFlags & 0x24L;
        final long onClickDirty = dirtyFlags & 0x28L;
        final long textDirty = dirtyFlags & 0x30L;
        final long iconOrIconUriDirty = 0x23L & dirtyFlags;
        if (iconOrIconUriDirty != 0L) {
            iconOrIconUri = !hasIconUri ? icon : iconUri;
        }
        if (iconOrIconUriDirty != 0L) {
            this.gradientButton.setIcon(iconOrIconUri);
        }
        // Mask 0x21 omits the icon bit, so after setIcon alone (0x02) the icon object is pushed
        // but setDrawable is not called again.
        if ((dirtyFlags & 0x21L) != 0L) {
            this.gradientButton.setDrawable(hasIconUri);
        }
        if (onClickDirty != 0L) {
            this.gradientButton.setOnClick(onClick);
        }
        if (placeholderDirty != 0L) {
            this.gradientButton.setPlaceholder(Integer.valueOf(placeholder));
        }
        if (subTextDirty != 0L) {
            this.gradientButton.setSubText(subText);
        }
        if (textDirty != 0L) {
            this.gradientButton.setText(text);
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
            // Bit 0x20 alone drives every branch of executeBindings, since each mask includes it.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false ;
    }

    @Override
    public final void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= (long) 2;
        }
        // The argument is a property id handed to notifyPropertyChanged so that registered
        // observers hear of the change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void clearIconUri() {
        // The only URI setter here clears it; a non-null URI has to come from writing the public
        // field directly.
        this.iconUri = (String) null;
        synchronized(this) {
            dirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            dirtyFlags |= (long) 8;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void clearSubText() {
        this.subText = (String) null;
        synchronized(this) {
            dirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
