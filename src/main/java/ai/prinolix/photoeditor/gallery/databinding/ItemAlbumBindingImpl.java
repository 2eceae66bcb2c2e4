/*
 * Fills an album row from an AlbumUiModel. setAlbum, or a full invalidation, marks the row dirty,
 * and executeBindings later puts the first media's image in the thumbnail, the album name in the
 * title and the media count in the count. A click on the row root goes through ClickCallback into
 * _internalCallbackOnClick, which reads the current handler and album, marks that album as
 * selected in the gallery view model's album list and publishes the rebuilt list. Setters and the
 * bind pass share only the dirty flags, which are guarded by this object's monitor.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.gallery.data.models.Media;
import ai.prinolix.photoeditor.framework.models.Resource;
import ai.prinolix.photoeditor.framework.models.ResourceKt;
import ai.prinolix.photoeditor.framework.utils.Event;
import ai.prinolix.photoeditor.gallery.generated.callback.ClickCallback;
import ai.prinolix.photoeditor.gallery.models.Album;
import ai.prinolix.photoeditor.gallery.ui.AlbumListAction;
import ai.prinolix.photoeditor.gallery.ui.ExtendedGalleryFragment;
import ai.prinolix.photoeditor.gallery.ui.FragmentHandler;
import ai.prinolix.photoeditor.gallery.ui.GalleryViewModel;
import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mirator.facefix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class ItemAlbumBindingImpl extends ItemAlbumBinding implements ClickCallback.Listener {

  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final ClickCallback mCallback1;

  public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views: index 0 is the root layout, 1 the thumbnail, 2 the title
    // and 3 the count, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.thumbnail.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.count.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ClickCallback(this);
    // Field initializers have already run here, so this replaces the all-ones start value with
    // 0x4, and the first bind pass fills every view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops pending album or handler bits, which does no harm
        // because 0x4 alone passes every check in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setAlbum(@Nullable AlbumUiModel Album) {
    this.mAlbum = Album;
    synchronized(this) {
      // Bit 0x1 is part of the 0x5 mask, so a new album redraws the thumbnail, title and count.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  @Override
  public final void setFragmentHandler(@Nullable FragmentHandler FragmentHandler) {
    this.mFragmentHandler = FragmentHandler;
    synchronized(this) {
      // Bit 0x2 is in no mask of executeBindings, so a new handler redraws nothing; the click
      // handler reads the field when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // An unknown id returns false so the caller can tell the variable is not part of this layout;
    // a wrong type for a known id throws ClassCastException.
    if (2 == variableId) {
      setAlbum((AlbumUiModel) variable);
    } else if (27 == variableId) {
      setFragmentHandler((FragmentHandler) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under one lock keeps bits set by a setter during this pass for the
      // next pass.
      mDirtyFlags = 0;
    }
    ai.prinolix.gallery.data.models.Media albumMediaListGet0 = null;
    ai.prinolix.photoeditor.gallery.models.Album mediaAlbum = null;
    java.util.List albumMediaList = null;
    ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel album = mAlbum;
    java.lang.String albumThumbnailPath = null;
    java.lang.String albumName = null;

    // 0x5 covers the album bit and the invalidation bit. A null album, inner album or media list
    // leaves the name and path null.
    if ((dirtyFlags & 0x5L) != 0) {

                if (album != null) {
                    // read album
                    mediaAlbum = album.album;
                }

                if (mediaAlbum != null) {
                    // read album.mediaList
                    albumMediaList = mediaAlbum.mediaList;
                    // read album.name
                    albumName = mediaAlbum.name;
                }

                if (albumMediaList != null) {
                    // Only the first media supplies the thumbnail; an empty list leaves the path
                    // null.
                    if (0 < albumMediaList.size()) {

                        // read albumMediaList.get(0)
                        albumMediaListGet0 = (Media) albumMediaList.get(0);
                    }
                }

                if (albumMediaListGet0 != null) {
                    // read album.mediaList.get(0).path
                    albumThumbnailPath = albumMediaListGet0.getPath();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // thumbnail of the album's first media
        int thumbnailMargin = this.thumbnail.getResources().getDimensionPixelSize(R.dimen.color_box_item_margin_top);
        Glide.with(this.thumbnail.getContext()).asBitmap().load(albumThumbnailPath)
            .transform(new CenterCrop(), new RoundedCorners(thumbnailMargin)).into(this.thumbnail);
        TextViewBindingAdapter.setText(this.title, albumName);
        // read (album.mediaList.empty) ? ("0") : (String.valueOf(album.mediaList.size()))
        if (albumMediaList != null && !albumMediaList.isEmpty()) {
            // A list of 3 media shows "3"; a null or empty list shows "0".
            this.count.setText(String.valueOf(albumMediaList.size()));
        } else {
            this.count.setText("0");
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The callback object never changes after construction, so it is attached only on a full
        // invalidation.
        this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragmentHandler
    ai.prinolix.photoeditor.gallery.ui.FragmentHandler fragmentHandler = mFragmentHandler;
    // album
    ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel album = mAlbum;

    // Both values are read into locals first; without a handler and an album the click does
    // nothing.
    if (fragmentHandler != null && album != null) {
        Album albumAlbum = album.album;
        ExtendedGalleryFragment fragment = fragmentHandler.fragment;
        GalleryViewModel model = fragment.getViewModel();
        // This event is posted before the list is checked, so it fires even when the album is no
        // longer listed.
        model.albumSelected.setValue(new Event<>(Boolean.TRUE));
        Resource<List<AlbumUiModel>> resource = model.albums.getValue();
        if (resource != null) {
            List<AlbumUiModel> albums = ResourceKt.getDataOrNull(resource);
            if (albums != null) {
                AlbumUiModel clicked = null;
                for (AlbumUiModel candidate : albums) {
                    // Albums are matched by equals on their inner Album, not by AlbumUiModel
                    // identity.
                    if (Objects.equals(candidate.album, albumAlbum)) {
                        clicked = candidate;
                        break;
                    }
                }
                // nothing to select if the clicked album is no longer listed
                if (clicked == null) {
                    return;
                }
                ArrayList<AlbumUiModel> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albums, 10));
                for (AlbumUiModel candidate : albums) {
                    // Every entry is rebuilt with its flag recomputed, which clears the earlier
                    // selection: for A, B, C with a click on B the result is A false, B true, C
                    // false.
                    boolean selected = Objects.equals(candidate.album, albumAlbum);
                    updated.add(new AlbumUiModel(candidate.album, selected));
                }
                Object current = model.albums.getValue();
                // albums is read again; requireNonNull throws NullPointerException if it has
                // become null since the first read.
                Objects.requireNonNull(current);
                // The result goes to mutableAlbums, not to albums itself.
                model.mutableAlbums.setValue(ResourceKt.mapResource((Resource) current, new AlbumListAction(updated)));
            }
        }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): album
      flag 1 (0x2L): fragmentHandler
      flag 2 (0x4L): null
    flag mapping end*/
}
