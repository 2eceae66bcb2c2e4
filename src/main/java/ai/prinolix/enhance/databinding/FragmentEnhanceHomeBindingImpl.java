/*
 * Binds the enhance home layout. It wires the header image click and a premium callback for the
 * grid, and on each pass drops any LiveData watched in slot 0. It then passes either a premium
 * flag of false or a null model list to the grid, depending on the dirty bits. It has no
 * variables: setVariable rejects every id, and the click callback's onClick does nothing.
 */
package ai.prinolix.enhance.databinding;

import ai.prinolix.enhance.generated.callback.ClickCallback;
import ai.prinolix.enhance.generated.callback.PremiumCallback;
import ai.prinolix.enhance.models.EnhanceModel;
import ai.prinolix.enhance.ui.legacy.ComposeEnhanceItemGrid;
import ai.prinolix.enhance.ui.legacy.ModelClickAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.mirator.facefix.R;

import java.util.List;

public final class FragmentEnhanceHomeBindingImpl extends FragmentEnhanceHomeBinding implements ClickCallback.Listener,
        PremiumCallback.Listener {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The two guidelines are located by id, taking slots 3 and 4 of the five passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.gHomeItemsTopGuideline, 3);
        viewsWithIds.put(R.id.gHomeItemsBottomGuideline, 4);
    }

    @NonNull
    public final ComposeEnhanceItemGrid gridView;
    @Nullable
    public final ClickCallback clickListener;
    @Nullable
    public final PremiumCallback premiumListener;
    /**
     * Bits: 0x1 set by onChangeModels when the watched models LiveData notifies, 0x4 set by
     * invalidateAll. Access goes through synchronized(this).
     */
    public long dirtyFlags = -1L;

    public FragmentEnhanceHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private FragmentEnhanceHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        headerImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        gridView = (ComposeEnhanceItemGrid) bindings[2];
        gridView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickCallback(this, 1);
        premiumListener = new PremiumCallback(this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the models LiveData, the single field counted by the base
                // constructor.
                return onChangeModels((LiveData<List<EnhanceModel>>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModels(LiveData<List<EnhanceModel>> Models, int fieldId) {
        if (fieldId == ai.prinolix.enhance.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean userPremiumValue = false;
        // updateLiveDataRegistration(0, null) stops observing whatever LiveData occupied slot 0.
        // safeUnbox of a null Boolean gives false, so the premium value is always false here.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            updateLiveDataRegistration(0, null);
            userPremiumValue = safeUnbox((Boolean) null);
        }
        if ((dirtyFlagsLocal & 0x4L) != 0) {
            // Click wiring is constant, so it is applied only on a full invalidation.
            this.headerImage.setOnClickListener(clickListener);
            this.gridView.setOnPremium(new ModelClickAdapter(premiumListener));
        }
        // Trace: flags 0x1 reach setPremium(false) and return before the model list. Flags 0x4
        // skip this block and reach setModels(null), so setPremium is not called on that pass.
        if ((dirtyFlagsLocal & 0x6L) == 0) {
            if ((dirtyFlagsLocal & 0x7L) != 0) {
                this.gridView.setPremium(userPremiumValue);
            }
            return;
        }
        // The grid keeps its own click handler: this binding has no handler variable to hand it.
        this.gridView.setModels(null);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding declares no variables, so every id is rejected.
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
        // Marks a full pass with 0x4. This binding has no child bindings to invalidate.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
