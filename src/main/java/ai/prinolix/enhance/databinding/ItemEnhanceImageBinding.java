/*
 * Abstract binding for an item view showing one EnhanceImage. mImage is written by the setImage
 * implementation, and no local fields are observed.
 */
package ai.prinolix.enhance.databinding;

import ai.prinolix.enhance.models.EnhanceImage;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEnhanceImageBinding extends ViewDataBinding {
  public EnhanceImage mImage;

  public ItemEnhanceImageBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setImage(@Nullable EnhanceImage image);
}
