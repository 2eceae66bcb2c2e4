/*
 * Binds an EnhanceModel, a before/after image pair and a hint flag onto the summary dialog's
 * views, and routes clicks to two Runnables. Each setter stores its value, ORs in a dirty bit,
 * notifies its property id and requests a rebind. executeBindings then takes and clears the bits
 * under the lock, updates only the views whose mask matches, and finally runs the two included
 * child bindings. invalidateAll sets bit 0x400, which every mask in executeBindings includes, so a
 * full pass refreshes every view. Clicks return through onClick with source id 1 or 2.
 */
package ai.prinolix.enhance.databinding;

import ai.prinolix.enhance.generated.callback.ClickCallback;
import ai.prinolix.enhance.models.ComparableImage;
import ai.prinolix.enhance.models.EnhanceImage;
import ai.prinolix.enhance.models.EnhanceModel;
import ai.prinolix.enhance.ui.utils.BulletFormatter;
import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer;
import ai.prinolix.photoeditor.framework.databinding.GradientButtonBaseBinding;
import ai.prinolix.photoeditor.framework.ui.UiUtilsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirator.facefix.R;

import java.util.List;

public final class DialogEnhanceSummaryBindingImpl extends DialogEnhanceSummaryBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Sized to the 11 binding slots. The two included layouts sit under slot 0, the root
        // layout, and their bindings land in slots 7 and 8.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0,
                new String[]{"item_enhance_image", "layout_gradient_button"},
                new int[]{7, 8},
                new int[]{R.layout.item_enhance_image,
                        R.layout.layout_gradient_button}
        );
        // These two views are located by resource id rather than by tag, filling slots 9 and 10.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vBottomSheetHandle, 9);
        viewsWithIds.put(R.id.tvGuidelinesText, 10);
    }

    /**
     * Held only here. Its visibility follows whether uiState is null.
     */
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public final ClickCallback secondaryClickCallback;
    @Nullable
    public final ClickCallback primaryClickCallback;
    /**
     * Bits: 0x1 actionButton changed, 0x2 imageItem changed, 0x4 model, 0x8 secondary click, 0x10
     * showHint, 0x20 primary click, 0x200 uiState, 0x400 full invalidation. The -1 start is
     * replaced by 0x400 when the constructor calls invalidateAll. Every read and write goes
     * through synchronized(this).
     */
    public long dirtyFlags = -1L;

    public DialogEnhanceSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private DialogEnhanceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 8 actionButton, 1 imageView, 7 imageItem, 6 guidelinesText, 3 titleText, 2
        // subtitleText, 9 bottomSheetHandle, 4 compareContainer. Slot 0 holds the root layout and
        // slot 5 the progress bar, which are handled below.
        super(bindingComponent, root, (GradientButtonBaseBinding) bindings[8],
                (ImageView) bindings[1], (ItemEnhanceImageBinding) bindings[7],
                (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[2], (View) bindings[9],
                (CompareContainer) bindings[4]);
        // Registers the included bindings as children of this one, so their lifecycle follows this
        // binding.
        setContainedBinding(this.actionButton);
        // Clearing the layout tags that mapBindings matched leaves the views' tag slots free.
        imageView.setTag(null);
        setContainedBinding(this.imageItem);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        guidelinesText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        compareContainer.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be retrieved from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // The source ids 2 and 1 are the values onClick switches on. Both callbacks must exist
        // before invalidateAll, whose pass attaches them to views.
        secondaryClickCallback = new ClickCallback(this, 2);
        primaryClickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeActionButton((GradientButtonBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeImageItem((ItemEnhanceImageBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeActionButton(GradientButtonBaseBinding ActionButton, int fieldId) {
        if (fieldId == ai.prinolix.enhance.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageItem(ItemEnhanceImageBinding ImageItem, int fieldId) {
        if (fieldId == ai.prinolix.enhance.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // ORs its bit into a fresh value for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        EnhanceModel modelLocal = mModel;
        boolean showHintLocal = mShowHint;
        ComparableImage uiStateLocal = mUiState;
        EnhanceImage modelImage = null;
        String modelDescription = null;
        List<String> modelGuideLines = null;
        String modelName = null;
        // The getters run only when the model bit or a full invalidation is pending and the model
        // is non-null. With a null model they stay null, so the image and both text views are
        // cleared, while guidelinesText keeps its old text.
        if ((dirtyFlagsLocal & 0x404L) != 0 && modelLocal != null) {
            modelImage = modelLocal.getImage();
            modelDescription = modelLocal.getDescription();
            modelGuideLines = modelLocal.getGuidelines();
            modelName = modelLocal.getName();
        }
        // the progress bar shows while there is no image pair to compare
        final boolean uiStateJavaLangObjectNull = (dirtyFlagsLocal & 0x600L) != 0 && uiStateLocal == null;
        // Button icon, text and both click wirings are constant, so they are applied only on a
        // full invalidation. Example: flags 0x14 from setModel plus setShowHint update the model
        // views and the hint, but skip this block and the progress block.
        if ((dirtyFlagsLocal & 0x400L) != 0) {
            this.actionButton.setOnClick(secondaryClickCallback);
            this.actionButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.arrow_forward));
            this.actionButton.setText(getRoot().getResources().getString(R.string.enhance_dialog_use_feature));
            this.imageView.setOnClickListener(primaryClickCallback);
        }
        if ((dirtyFlagsLocal & 0x404L) != 0) {
            this.imageItem.setImage(modelImage);
            if (modelGuideLines != null) {
                // Kotlin joinToString with separator newline, empty prefix and postfix, limit -1
                // (no limit) and truncation text "...". Each guideline is passed through
                // BulletFormatter before joining.
                this.guidelinesText.setText(
                        kotlin.collections.CollectionsKt.joinToString(modelGuideLines, "\n", "", "", -1, "...", BulletFormatter.INSTANCE));
            }
            // The title receives the model's description and the subtitle receives its name.
            TextViewBindingAdapter.setText(this.titleText, modelDescription);
            TextViewBindingAdapter.setText(this.subtitleText, modelName);
        }
        if ((dirtyFlagsLocal & 0x600L) != 0) {
            UiUtilsKt.setVisibilityFromBoolean(this.progressBar, uiStateJavaLangObjectNull);
            // The images are replaced only for a non-null state, so the container keeps the
            // previous pair while the progress bar is shown.
            if (uiStateLocal != null) {
                this.compareContainer.setBeforeAndAfterImages(uiStateLocal.getBefore(), uiStateLocal.getAfter());
            }
        }
        if ((dirtyFlagsLocal & 0x410L) != 0) {
            this.compareContainer.setShowHint(showHintLocal);
        }
        // The children are asked to bind on every pass, whatever bits were set here. Each one
        // checks its own flags.
        executeBindingsOn(imageItem);
        executeBindingsOn(actionButton);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                Runnable primaryClickListenerLocal = mOnPrimaryClick;
                if (primaryClickListenerLocal != null) {
                    primaryClickListenerLocal.run();
                }
                break;
            }
            case 2: {
                Runnable secondaryClickListenerLocal = mOnSecondaryClick;
                if (secondaryClickListenerLocal != null) {
                    secondaryClickListenerLocal.run();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any bit set, or when either child has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imageItem.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, because 0x400 is part of every mask in
            // executeBindings and so covers any bits it drops.
            dirtyFlags = 0x400L;
        }
        imageItem.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids as notified by the setters below: 20 model, 22 primaryClick, 25 secondaryClick,
        // 26 uiState, 28 showHint.
        switch (variableId) {
            case 20: setModel((EnhanceModel) variable); return true;
            case 22: setPrimaryClickListener((Runnable) variable); return true;
            case 25: setSecondaryClickListener((Runnable) variable); return true;
            case 26: setUiState((ComparableImage) variable); return true;
            // The Boolean cast is unboxed to call setShowHint, so a null value for id 28 throws
            // NullPointerException. An object of the wrong type for any id throws
            // ClassCastException.
            case 28: setShowHint((Boolean) variable); return true;
        }
        return false;
    }

    @Override
    public void setFirstUnusedVariable() {}

    @Override
    public void setModel(@Nullable EnhanceModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 is matched by the 0x404 mask, so the next pass refreshes the image, guidelines,
            // title and subtitle.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setPrimaryClickListener(@Nullable Runnable PrimaryClick) {
        this.mOnPrimaryClick = PrimaryClick;
        synchronized (this) {
            // 0x20 is matched by no mask in executeBindings. The new Runnable is read from
            // mOnPrimaryClick when the click arrives.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setSecondUnusedVariable() {}

    @Override
    public void setThirdUnusedVariable() {}

    @Override
    public void setSecondaryClickListener(@Nullable Runnable SecondaryClick) {
        this.mOnSecondaryClick = SecondaryClick;
        synchronized (this) {
            // Like the primary listener, 0x8 drives no view update.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setUiState(@Nullable ComparableImage UiState) {
        this.mUiState = UiState;
        synchronized (this) {
            // 0x200 is matched by the 0x600 mask, which controls the progress bar and the compare
            // images.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public void setShowHint(boolean ShowHint) {
        this.mShowHint = ShowHint;
        synchronized (this) {
            // 0x10 is matched by the 0x410 mask, which forwards the flag to compareContainer.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
}
