/*
 * Binds a single model item view that is also the layout root. Each invalidation pass hands the
 * view a null model and a premium flag of false. Nothing here stores a model or premium value:
 * setVariable rejects every id and onFieldChange reports no change.
 */
package ai.prinolix.enhance.databinding;

import ai.prinolix.enhance.ui.legacy.ComposeEnhanceItemModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mirator.facefix.R;

public final class ItemEnhanceModelBindingImpl extends ItemEnhanceModelBinding {

    /**
     * Only bit 0x4 is set in this class, by invalidateAll, and it starts at -1 until the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ComposeEnhanceItemModel itemModelView;

    public ItemEnhanceModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemEnhanceModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        itemModelView = (ComposeEnhanceItemModel) bindings[0];
        itemModelView.setTag(null);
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
        // 0x4 falls inside both masks 0x5 and 0x6, so an invalidation pass makes both calls.
        if ((dirtyFlagsLocal & 0x5L) != 0) {
            this.itemModelView.setModel(null);
        }
        if ((dirtyFlagsLocal & 0x6L) != 0) {
            this.itemModelView.setUserPremium(false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
