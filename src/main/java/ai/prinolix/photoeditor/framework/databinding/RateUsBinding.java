/*
 * Binds the rating dialog layout. The public constructor runs mapBindings over nine slots and
 * hands the array to a private constructor. That constructor passes four views up to
 * RateUsBaseBinding, clears the root's layout tag, attaches itself to the root view and requests
 * the first rebind. The layout has no variables, so rebinding only clears the dirty flag, and
 * hasPendingBindings reports whether it is set.
 */
package ai.prinolix.photoeditor.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mirator.facefix.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class RateUsBinding extends RateUsBaseBinding {
    public long dirtyFlags = -1L;
    /**
     * Eight child ids fill slots 1 to 8; slot 0 is the ConstraintLayout root.
     */
    @Nullable public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.smileyImageView, 1);
        viewIndices.put(R.id.rateUsMsg, 2);
        viewIndices.put(R.id.secondaryMsg, 3);
        viewIndices.put(R.id.ratingBar, 4);
        viewIndices.put(R.id.tvBestLabel, 5);
        viewIndices.put(R.id.rateBtn, 6);
        viewIndices.put(R.id.btnNotNow, 7);
        viewIndices.put(R.id.imageView2, 8);
    }

    public RateUsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array is built inside the this(...) argument because super(...) must run first, and
        // the base constructor already needs four views from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndices));
    }

    private RateUsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Slots 7, 6, 4 and 1 become smileyView, rateButton, ratingBar and rateIconView, in that
        // order.
        super(bindingComponent, root, (ImageView) bindings[7], (MaterialButton) bindings[6], (ScaleRatingBar) bindings[4], (AppCompatImageView) bindings[1]);
        final ImageView imageView2 = (ImageView) bindings[8];
        final AppCompatTextView rateUsMsg = (AppCompatTextView) bindings[2];
        final AppCompatTextView secondaryMsg = (AppCompatTextView) bindings[3];
        final TextView tvBestLabel = (TextView) bindings[5];
        final Object rootLayout = bindings[0];
        ((ConstraintLayout) rootLayout).setTag(null);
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
            // Replaces the initial -1 during construction; executeBindings later resets it to
            // zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because nothing observable is tracked.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
