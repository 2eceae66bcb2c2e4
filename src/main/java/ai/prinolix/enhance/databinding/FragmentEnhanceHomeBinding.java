/*
 * Abstract binding for the enhance home layout. It holds the header image view and declares one
 * observed local field through the count passed to super.
 */
package ai.prinolix.enhance.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnhanceHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  public FragmentEnhanceHomeBinding(Object _bindingComponent, View _root, ImageView headerImage) {
    super(_bindingComponent, _root, 1);
    this.headerImage = headerImage;
  }
}
