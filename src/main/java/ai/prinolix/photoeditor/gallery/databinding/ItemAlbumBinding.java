/*
 * Holds the views of one album row (a thumbnail image, a title text and a count text) and the two
 * values bound into them: an album model and a fragment handler. The setters are abstract;
 * ItemAlbumBindingImpl stores each value, marks it dirty and redraws the views from it.
 */
package ai.prinolix.photoeditor.gallery.databinding;

import ai.prinolix.photoeditor.gallery.ui.FragmentHandler;
import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumBinding extends ViewDataBinding {
  public static final int FLAG_NONE = 0;
  @NonNull
  public final AppCompatTextView count;

  public AlbumUiModel mAlbum;

  public FragmentHandler mFragmentHandler;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  public ItemAlbumBinding(Object _bindingComponent, View _root,
      AppCompatImageView thumbnail, AppCompatTextView title, AppCompatTextView count) {
    // Zero observable fields are registered, so changes inside an album model never cause a rebind
    // on their own; only the setters do.
    super(_bindingComponent, _root, 0);
    this.thumbnail = thumbnail;
    this.title = title;
    this.count = count;
  }

  @Nullable
  public AlbumUiModel getAlbum() {
    return mAlbum;
  }

  @Nullable
  public FragmentHandler getFragmentHandler() {
    return mFragmentHandler;
  }

  public abstract void setAlbum(@Nullable AlbumUiModel album);

  public abstract void setFragmentHandler(@Nullable FragmentHandler fragmentHandler);
}
