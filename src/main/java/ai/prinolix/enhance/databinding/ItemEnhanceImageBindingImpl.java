/*
 * Binds one EnhanceImage onto a single view that is also the layout root. setImage stores the
 * value, sets bit 0x1, notifies property id 7 and requests a rebind. The next executeBindings then
 * forwards the value to the image view when bit 0x1 or the invalidation bit 0x2 is pending.
 */
package ai.prinolix.enhance.databinding;

import ai.prinolix.enhance.models.EnhanceImage;
import ai.prinolix.enhance.ui.legacy.ComposeEnhanceItemImage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mirator.facefix.R;

public final class ItemEnhanceImageBindingImpl extends ItemEnhanceImageBinding {

    @NonNull
    public final ComposeEnhanceItemImage itemImageView;
    /**
     * Bits: 0x1 image changed, 0x2 full invalidation. The -1 start is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemEnhanceImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: slot 0 is the root, which is itself the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemEnhanceImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        itemImageView = (ComposeEnhanceItemImage) bindings[0];
        itemImageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        EnhanceImage imageValue = mImage;
        // Example: setImage(img) leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so the view gets
        // img. A null image is passed through unchanged.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.itemImageView.setImage(imageValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is the id setImage notifies.
        if (7 == variableId) {
            // A value of the wrong type throws ClassCastException.
            setImage((EnhanceImage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setImage(@Nullable EnhanceImage Image) {
        this.mImage = Image;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
