/*
 * Binds the native-ad layout. The constructor pulls five views out of the root, stores itself on
 * the root and marks itself dirty. Each binding pass takes and clears the dirty bits under the
 * object lock, then sets the NativeAdView's visibility from them. setVariable and onFieldChange
 * both return false, so within this class only invalidateAll sets new bits.
 */
package ai.prinolix.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mirator.facefix.R;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLayoutBinding extends NativeAdViewBinding {

    /**
     * Maps the untagged view ids to slots in the bindings array: mediaView 2, button 3, title 4.
     * Slots 0 and 1 are cast to the CardView and the NativeAdView.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();

        viewIds.put(R.id.mediaView, 2);
        viewIds.put(R.id.btnCallToAction, 3);
        viewIds.put(R.id.tvTitle, 4);
    }

    /**
     * -1 sets every bit. The constructor's invalidateAll() call overwrites it with 0x2, so the
     * first pass sees only that bit.
     */
    public long dirtyFlags = -1;

    public NativeAdLayoutBinding( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the highest slot, 4, plus one. A smaller array would make the casts in the
        // other constructor index past its end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private NativeAdLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NativeAdView) bindings[1]);
        Button callToActionButton = (Button) bindings[3];
        MediaView mediaView = (MediaView) bindings[2];
        TextView titleView = (TextView) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        this.nativeAdView.setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be read back from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 and requests a rebind, so the first pass hides the NativeAdView.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so bits set by invalidateAll() after this point
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int adViewVisibleIntegerAdViewIntegerVisibleandroidx0 = 0;
        // Any set bit in 0x3 yields View.GONE. After invalidateAll(), 0x2 & 0x3 = 2, so the NativeAdView
        // is hidden. With both bits clear, the view is untouched.
        boolean adViewVisibleBoolean = (dirtyFlags & 0x3L) != 0;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            adViewVisibleIntegerAdViewIntegerVisibleandroidx0 = (adViewVisibleBoolean) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Throws if nativeAdView is null, before setVisibility is reached.
            Intrinsics.checkNotNullParameter(this.nativeAdView, "<this>");
            this.nativeAdView.setVisibility(adViewVisibleIntegerAdViewIntegerVisibleandroidx0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before invalidateAll() runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns rather than ORs, so any other pending bit is replaced by 0x2, which is the bit that
     * executeBindings tests through mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so no change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
