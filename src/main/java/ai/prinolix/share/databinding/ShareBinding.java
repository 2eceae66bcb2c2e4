/*
 * Binds the share screen. The included gradient button layout gets its own binding, registered as
 * a child of this one, and the other views are found through the id table. On a full invalidate,
 * executeBindings gives the button its Close label and click callback, then always executes the
 * child's pending bindings. A button click reaches onItemClick, which sets a new Event on the view
 * model's dialog event. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the child.
 */
package ai.prinolix.share.databinding;

import ai.prinolix.photoeditor.framework.databinding.GradientButtonBaseBinding;
import ai.prinolix.photoeditor.framework.utils.Event;
import ai.prinolix.share.ShareViewModel;
import ai.prinolix.share.generated.callback.CallbackClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirator.facefix.R;

import kotlin.Unit;

public final class ShareBinding extends ShareBaseBinding implements CallbackClickListener.ViewClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final CallbackClickListener mCallback;
    /**
     * Bit 1 marks a change in the included button, bit 2 the view model and bit 8 a full
     * invalidate.
     */
    public long          mDirtyFlags;

    @Override
    public final void executeBindings() {
        long l;
        synchronized(this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 8 touches the button, so setting the view model alone (bit 2) changes nothing
        // on screen. Clicks still read the current viewModel field.
        if ((l & 8) != 0) {
            this.gradientButton.setOnClick(this.mCallback);
            this.gradientButton.setText("Close");
        }
        // Runs even when this binding had nothing dirty, so pending changes in the included button
        // are flushed along with the parent.
        executeBindingsOn(this.gradientButton);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child is checked too, so a change pending there keeps the parent reported as
        // pending.
        if (this.gradientButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidates the child as well, so a single call rebinds both.
        this.gradientButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included button, is observed. A field id of 0 from it sets bit
        // 1.
        if (localFieldId != 0) {
            return false;
        }
        GradientButtonBaseBinding gradientButtonBaseBinding = (GradientButtonBaseBinding) obj;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasViewModel;
        ShareViewModel shareViewModel = this.viewModel;
        if (shareViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        if (hasViewModel) {
            // Each click wraps Unit in a fresh Event, so repeated clicks set distinct values.
            shareViewModel._dialogEvent.setValue(new Event<>(Unit.INSTANCE));
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so both bindings share one lifecycle.
        this.gradientButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable ShareViewModel shareViewModel) {
        this.viewModel = shareViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    public ShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the root at 0, the included button at 1, and ids 2 to 7 from sViewsWithIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, ShareBinding.sIncludes, ShareBinding.sViewsWithIds));
    }

    private ShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (GradientButtonBaseBinding) bindings[1], (View) bindings[2], (RecyclerView) bindings[7], (LottieAnimationView) bindings[3], (ConstraintLayout) bindings[0], (View) bindings[5]);
        // The preview title and save status views are cast but not kept as fields.
        TextView previewTitleView = (TextView) bindings[6];
        AppCompatTextView saveStatusView = (AppCompatTextView) bindings[4];
        this.mDirtyFlags = -1L;
        // Attach the included gradient button binding to this binding
        ViewDataBinding includedBinding = this.gradientButton;
        if (includedBinding != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(includedBinding);
        }
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first executeBindings attaches a non-null callback
        // to the button.
        this.mCallback = new CallbackClickListener(this);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The include sits inside root slot 0 and fills slot 1 with the binding of the gradient
        // button layout.
        includedLayouts.setIncludes(0, new String[]{"layout_gradient_button"}, new int[]{1}, new int[]{R.layout.layout_gradient_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dragView, 2);
        sparseIntArray.put(R.id.saveAnimation, 3);
        sparseIntArray.put(R.id.saveStatus, 4);
        sparseIntArray.put(R.id.vLine, 5);
        sparseIntArray.put(R.id.ivPreviewTitle, 6);
        sparseIntArray.put(R.id.rvShareOptions, 7);
    }
}
