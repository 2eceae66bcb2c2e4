/*
 * Keeps the extended gallery screen in sync with its GalleryViewModel. Setters and LiveData
 * callbacks only set bits in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and redoes only the work they select: the
 * album name on the action button, the back button listener, and the image list in the recycler.
 * Construction maps the layout's views into an array, wires the click callback and marks
 * everything dirty, so the first pass binds it all.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGoogleBannerAd;
import ai.prinolix.photoeditor.gallery.generated.callback.ClickCallback;
import ai.prinolix.photoeditor.gallery.models.Album;
import ai.prinolix.photoeditor.gallery.ui.GalleryViewModel;
import ai.prinolix.photoeditor.gallery.ui.adapters.ExtendedMediaAdapter;
import ai.prinolix.photoeditor.gallery.ui.adapters.MediaAdapter;
import ai.prinolix.photoeditor.gallery.ui.bindings.BindingRunnable;
import ai.prinolix.photoeditor.gallery.ui.legacy.ComposeImagePreviewDialog;
import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.mirator.facefix.R;

import java.util.List;

import timber.log.Timber;

public final class ExtendedGalleryFragmentBindingImpl
        extends ExtendedGalleryFragmentBinding
        implements ClickCallback.Listener {

    /**
     * Views 4 to 6 are found by id. Slots 0 to 3 come from the layout's binding tags, which the
     * constructor then clears.
     */
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.toolbar, 4);
        viewIdIndices.put(R.id.cipdPreview, 5);
        viewIdIndices.put(R.id.bannerAd, 6);
    }

    /**
     * Installed on the back button only on a full rebind; it routes clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final ClickCallback backClickCallback;

    // 0x1 images, 0x2 selected album, 0x4 item listener, 0x8 back click, 0x10 view model, 0x20 full rebind
    public long dirtyFlags = -1L;

    public ExtendedGalleryFragmentBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdIndices));
    }

    private ExtendedGalleryFragmentBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ComposeGoogleBannerAd) bindings[6], (AppCompatButton) bindings[1],
                (ComposeImagePreviewDialog) bindings[5],
                (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
                (Toolbar) bindings[4]);
        this.actionButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Storing the binding under R.id.dataBinding lets later lookups on the root view return
        // this same object.
        view.setTag(R.id.dataBinding, this);
        this.backClickCallback = new ClickCallback(this);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId is ignored because there is one callback. The field is read at click time, so a
        // later setOnBackClick applies without reinstalling the listener.
        Runnable backClickAction = this.backClickAction;
        boolean backClickActionJavaLangObjectNull = (backClickAction != null);
        if (backClickActionJavaLangObjectNull) {
            backClickAction.run();
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during this pass sets new
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionListener itemListener = this.itemListener;
        GalleryViewModel galleryViewModel = this.viewModel;
        // 0x35 joins the images, item listener, view model and full-rebind bits. Example:
        // setItemListener sets 0x4, and 0x4 & 0x35 is nonzero, so the list is submitted again with
        // a callback holding the new listener.
        long imagesDirtyFlags = dirtyFlags & 0x35L;
        LiveData galleryViewModelImages = null;
        List galleryViewModelImagesGet = null;
        LiveData galleryViewModelSelectedAlbum = null;
        Album galleryViewModelSelectedAlbumGet = null;
        String galleryViewModelSelectedAlbumGetName = null;
        // 0x37 adds the selected-album bit, covering every step that reads the view model.
        if ((dirtyFlags & 0x37L) != 0) {
            if (imagesDirtyFlags != 0) {
                if (galleryViewModel != null) {
                    galleryViewModelImages = galleryViewModel.images;
                } else {
                    galleryViewModelImages = null;
                }
                // Slot 0 watches the current images LiveData; passing null when there is no view
                // model drops the earlier observation.
                updateLiveDataRegistration(0, galleryViewModelImages);
                if (galleryViewModelImages != null) {
                    galleryViewModelImagesGet = (List) galleryViewModelImages.getValue();
                }
            }
            // 0x32 covers the selected-album, view model and full-rebind bits; the item listener
            // does not affect the button text.
            if ((dirtyFlags & 0x32L) != 0) {
                if (galleryViewModel != null) {
                    galleryViewModelSelectedAlbum = galleryViewModel.selectedAlbum;
                } else {
                    galleryViewModelSelectedAlbum = null;
                }
                updateLiveDataRegistration(1, galleryViewModelSelectedAlbum);
                if (galleryViewModelSelectedAlbum != null) {
                    galleryViewModelSelectedAlbumGet = (Album) galleryViewModelSelectedAlbum.getValue();
                }
                if (galleryViewModelSelectedAlbumGet != null) {
                    // With no view model, no album LiveData or no value in it, the name stays null
                    // and the button text is set to null.
                    galleryViewModelSelectedAlbumGetName = galleryViewModelSelectedAlbumGet.name;
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, galleryViewModelSelectedAlbumGetName);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The back-click bit 0x8 is in no mask, so setOnBackClick needs no work here because
            // the callback reads the field itself.
            this.backButton.setOnClickListener(this.backClickCallback);
        }
        if (imagesDirtyFlags != 0) {
            RecyclerView recyclerView = this.recyclerView;
            // Only the list and the view model decide. If either is null, the adapter and
            // visibility stay as they were.
            if (galleryViewModelImagesGet != null && galleryViewModel != null) {
                Timber.d("setRecyclerViewMediaItems()");
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                ListAdapter listAdapter;
                // An existing ExtendedMediaAdapter is used first, then a MediaAdapter. A
                // new MediaAdapter is installed only when neither is present.
                if (adapter instanceof ExtendedMediaAdapter) {
                    listAdapter = (ExtendedMediaAdapter) adapter;
                } else {
                    listAdapter = null;
                }
                if (listAdapter == null) {
                    RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
                    listAdapter = currentAdapter instanceof MediaAdapter
                            ? (MediaAdapter) currentAdapter : null;
                }
                if (listAdapter == null) {
                    // A fresh adapter is built from the view model and attached. Because it is a
                    // MediaAdapter, the next pass finds it through one of the checks above and
                    // reuses it.
                    listAdapter = new MediaAdapter(galleryViewModel);
                    recyclerView.setAdapter(listAdapter);
                }
                recyclerView.setVisibility(View.VISIBLE);
                // submitList runs this callback after the new list is committed; itemListener may
                // be null here.
                BindingRunnable submitCallback = new BindingRunnable(itemListener, 0);
                listAdapter.submitList(galleryViewModelImagesGet, submitCallback);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Pending bits are replaced by 0x20, which falls inside
            // every mask in executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the index each LiveData gets in executeBindings: 0 for images, 1
        // for selectedAlbum.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImages((LiveData) observable, fieldId);
            case 1:
                return onChangeViewModelSelectedAlbum((LiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImages(LiveData viewModelImages, int fieldId) {
        // LiveData changes arrive with fieldId 0, and returning true makes the base class request
        // a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedAlbum(LiveData viewModelSelectedAlbum, int fieldId) {
        // Same rule as for images, marking the selected-album bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3, 8 and 31 are the same ones the setters pass to notifyPropertyChanged. Any other
        // id returns false and sets nothing.
        if (3 == variableId) {
            setOnBackClick((Runnable) variable);
        } else if (8 == variableId) {
            setItemListener((ActionListener) variable);
        } else if (31 == variableId) {
            setViewModel((GalleryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setOnBackClick(@Nullable Runnable backClickAction) {
        this.backClickAction = backClickAction;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setItemListener(@Nullable ActionListener itemListener) {
        this.itemListener = itemListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable GalleryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 falls in the images and album masks, so the next pass re-registers both
            // LiveData from the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
}
