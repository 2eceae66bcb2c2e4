/*
 * Binds the trial paywall layout. mapBindings fills eleven slots from the FrameLayout root and ten
 * child ids. The viewBtnAd and viewBtnTrial views go to TrialBaseBinding, and the root is kept in
 * rootLayout after its layout tag is cleared. The binding then attaches itself to the root view
 * and requests a first rebind. There are no variables or observed fields, so the dirty flag is the
 * only state that executeBindings, hasPendingBindings and invalidateAll touch.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

public final class TrialPaywallBinding extends TrialBaseBinding {
    @NonNull public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;
    /**
     * Ten ids fill slots 1 to 10. viewBtnTrial (8) and btnTrial (9) are distinct views, and only
     * slot 8 becomes trialButtonView.
     */
    @Nullable public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.btnClose, 1);
        viewIndices.put(R.id.tvTitle, 2);
        viewIndices.put(R.id.tvRewardedGuide, 3);
        viewIndices.put(R.id.viewBtnAd, 4);
        viewIndices.put(R.id.ivAdPlay, 5);
        viewIndices.put(R.id.tvAdPlay, 6);
        viewIndices.put(R.id.tvTrialGuide, 7);
        viewIndices.put(R.id.viewBtnTrial, 8);
        viewIndices.put(R.id.btnTrial, 9);
        viewIndices.put(R.id.tvTrial, 10);
    }

    public TrialPaywallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Mapping happens in the this(...) argument so the array exists before super(...), which
        // needs slots 4 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndices));
    }

    private TrialPaywallBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[4], (View) bindings[8]);
        final AppCompatImageButton btnClose = (AppCompatImageButton) bindings[1];
        final ImageView btnTrial = (ImageView) bindings[9];
        final ImageView ivAdPlay = (ImageView) bindings[5];
        final TextView tvAdPlay = (TextView) bindings[6];
        final TextView tvRewardedGuide = (TextView) bindings[3];
        final TextView tvTitle = (TextView) bindings[2];
        final TextView tvTrial = (TextView) bindings[10];
        final TextView tvTrialGuide = (TextView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be fetched from the root view later through the R.id.dataBinding tag.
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
            // Set to 1 here and reset to zero by executeBindings.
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
