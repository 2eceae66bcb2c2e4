/*
 * Declares the views and variables of the extended gallery layout that its binding implementation
 * works with. The seven view fields are fixed at construction, while the back action, item
 * listener and view model are settable and read during each binding pass.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGoogleBannerAd;
import ai.prinolix.photoeditor.gallery.ui.GalleryViewModel;
import ai.prinolix.photoeditor.gallery.ui.legacy.ComposeImagePreviewDialog;
import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExtendedGalleryFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ComposeGoogleBannerAd bannerAd;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ComposeImagePreviewDialog previewDialog;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Read when the back button is clicked; null makes the click do nothing.
     */
    public Runnable backClickAction;

    /**
     * Passed to the callback that runs after each image list is submitted to the recycler's
     * adapter; may be null.
     */
    public ActionListener itemListener;

    /**
     * Supplies the images and selectedAlbum LiveData that the binding observes.
     */
    public GalleryViewModel viewModel;

    public ExtendedGalleryFragmentBinding(Object _bindingComponent, View _root,
                                          ComposeGoogleBannerAd bannerAd, AppCompatButton actionButton, ComposeImagePreviewDialog previewDialog,
                                          AppCompatImageView backButton, ConstraintLayout rootLayout, RecyclerView recyclerView,
                                          Toolbar toolbar) {
        // 2 is the number of observed slots, used for images and selectedAlbum.
        super(_bindingComponent, _root, 2);
        this.bannerAd = bannerAd;
        this.actionButton = actionButton;
        this.previewDialog = previewDialog;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setOnBackClick(@Nullable Runnable backClickAction);

    public abstract void setItemListener(@Nullable ActionListener itemListener);

    public abstract void setViewModel(@Nullable GalleryViewModel viewModel);
}
