/*
 * Exposes the zoomable photo view and the toolbar of the image viewer layout as public fields for
 * the concrete binding to fill. It declares no layout variables.
 */
package ai.prinolix.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ImageViewerBaseBinding(Object obj, View view, PhotoView photoView, MaterialToolbar toolbar) {
        super(obj, view, 0);
        this.photoView = photoView;
        this.toolbar = toolbar;
    }
}
