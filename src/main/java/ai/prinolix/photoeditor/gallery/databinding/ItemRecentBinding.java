/*
 * Holds the single image view of a media item layout, with the bound Media item and a BaseListener
 * for clicks. The setters are abstract; ItemRecentBindingImpl stores each value and redraws the
 * image.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.gallery.data.models.Media;
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecentBinding extends ViewDataBinding {
  public static final int FLAG_NONE = 0;
  @NonNull
  public final ImageView thumbnail;

  public Media mItem;

  public BaseListener mListener;

  public ItemRecentBinding(Object _bindingComponent, View _root,
      ImageView thumbnail) {
    // Zero observable fields are registered, so only the setters cause rebinds.
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
  }

  public abstract void setListener(@Nullable BaseListener listener);

  @Nullable
  public BaseListener getListener() {
    return mListener;
  }

  @Nullable
  public Media getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable Media item);
}
