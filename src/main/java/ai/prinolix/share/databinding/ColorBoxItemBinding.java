/*
 * Binds one share option to a single image view. setShareOption and setListener store their values
 * and set dirty bits. executeBindings then reloads the icon through Glide with a center crop and
 * rounded corners. Clicks on the image go through one CallbackClickListener to onItemClick, which
 * passes the option's type to the listener only when both the option and the listener are set.
 */
package ai.prinolix.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mirator.facefix.R;

import ai.prinolix.share.generated.callback.CallbackClickListener;
import ai.prinolix.share.listing.ShareOption;
import ai.prinolix.share.listing.ShareOptionListener;

public final class ColorBoxItemBinding extends ColorBoxItemBaseBinding implements CallbackClickListener.ViewClickCallback {
    @Nullable
    public final CallbackClickListener mCallback;
    /**
     * Bit 1 is the share option, bit 2 the listener and bit 4 a full invalidate. executeBindings
     * copies and clears these under the lock.
     */
    public long          mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShareOption shareOption = this.shareOption;
        int iconRes = 0;
        // Mask 5 covers the option bit and the invalidate bit. For example, flags of 2 (listener
        // only) skip the image load entirely.
        if ((dirtyFlags & 5) != 0 && shareOption != null) {
            iconRes = shareOption.iconRes;
        }
        // A null option leaves iconRes at 0, and that value is still handed to Glide.
        if ((dirtyFlags & 5) != 0) {
            // Load the option's image into the view
            AppCompatImageView imageView = this.imageView;
            // The corner radius is the pixel size of a margin dimension.
            int cornerSize = imageView.getResources().getDimensionPixelSize(R.dimen.color_box_item_margin_top);
            RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
            requestManager.asBitmap().load(Integer.valueOf(iconRes))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(cornerSize)).into(imageView);
        }
        // The click listener is attached only on a full invalidate, because mCallback is final and
        // never changes.
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasListener;
        ShareOption shareOption = this.shareOption;
        ShareOptionListener shareOptionListener = this.listener;
        boolean canNotify = true;
        if (shareOptionListener != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }
        if (!hasListener || shareOption == null) {
            canNotify = false;
        }
        if (canNotify) {
            shareOptionListener.onShareOptionClick(shareOption.type);
        }
    }

    @Override
    public final void setListener(@Nullable ShareOptionListener shareOptionListener) {
        this.listener = shareOptionListener;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setShareOption(@Nullable ShareOption shareOption) {
        this.shareOption = shareOption;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    public ColorBoxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot and no id table: the only bound view is the root, an image view at slot 0.
        super(bindingComponent, view, (AppCompatImageView) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The callback is created after the super call because it needs this. invalidateAll then
        // sets bit 4, so the first executeBindings loads the icon and attaches the listener.
        this.mCallback = new CallbackClickListener(this);
        invalidateAll();
    }
}
