/*
 * Loads a media item's image into the layout's single image view and forwards clicks on that view
 * to the gallery view model. setItem or a full invalidation marks the view dirty; executeBindings
 * then loads the item's path through BindingUtils. Clicks pass through ClickCallback into
 * _internalCallbackOnClick, which reads the item and listener current at that moment.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.gallery.data.models.Media;
import ai.prinolix.photoeditor.core.ui.bindings.BindingUtils;
import ai.prinolix.photoeditor.gallery.generated.callback.ClickCallback;
import ai.prinolix.photoeditor.gallery.ui.GalleryViewModel;
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mirator.facefix.R;

public final class ItemRecentBindingImpl extends ItemRecentBinding implements ClickCallback.Listener {

  // listeners
  @Nullable
  public final ClickCallback mCallback3;

  public ItemRecentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has one view, so index 0 is both the root and the thumbnail.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ItemRecentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[0]
        );
    this.thumbnail.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new ClickCallback(this);
    // Field initializers have run, so the all-ones start value becomes 0x4 and the first pass
    // loads the image and attaches the listener.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
  public final void setItem(@Nullable Media Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x2 is part of the 0x6 mask, so a new item reloads the image.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }
  @Override
  public final void setListener(@Nullable BaseListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 is in no mask of executeBindings; a new listener redraws nothing and is read only
      // on click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    if (10 == variableId) {
      setItem((Media) variable);
    } else if (4 == variableId) {
      setListener((BaseListener) variable);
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
      // Reading and clearing under one lock keeps bits set during this pass for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String itemPath = null;
    ai.prinolix.gallery.data.models.Media item = mItem;

    if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.path
                    itemPath = item.getPath();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null item passes a null path to loadImage.
        BindingUtils.loadImage(this.thumbnail, itemPath);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The callback object is fixed, so it is attached only on a full invalidation.
        this.thumbnail.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    ai.prinolix.gallery.data.models.Media item = mItem;
    // listener
    ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener listener = mListener;

    // The listener must be a GalleryViewModel, or the cast throws ClassCastException; the item is
    // passed on even when it is null.
    if (listener != null) {
        ((GalleryViewModel) listener).onItemClick(item);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
