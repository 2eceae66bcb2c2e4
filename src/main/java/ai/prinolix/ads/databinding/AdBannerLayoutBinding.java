package ai.prinolix.ads.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.mirator.facefix.R;

import kotlin.jvm.internal.Intrinsics;

public final class AdBannerLayoutBinding extends AdViewBinding {

    @NonNull

    public final FrameLayout container;

    /**
     * -1 sets every bit. The constructor's invalidateAll() call replaces it with 0x2 before any
     * binding pass.
     */
    public long dirtyFlags = -1;

    public AdBannerLayoutBinding( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the FrameLayout container and index 1 the AdView. No untagged ids
        // are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdBannerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AdView) bindings[1]);
        this.adView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // The root tag under R.id.dataBinding points back at this binding.
        root.setTag(R.id.dataBinding, this);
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
        // Any set bit in 0x3 yields View.GONE. After invalidateAll(), 0x2 & 0x3 = 2, so the AdView is
        // hidden. With both bits clear, the view is left as it is.
        boolean adViewVisibleBoolean = (dirtyFlags & 0x3L) != 0;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            adViewVisibleIntegerAdViewIntegerVisibleandroidx0 = (adViewVisibleBoolean) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            Intrinsics.checkNotNullParameter(this.adView, "<this>");
            this.adView.setVisibility(adViewVisibleIntegerAdViewIntegerVisibleandroidx0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before invalidateAll() runs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so other pending bits are dropped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
