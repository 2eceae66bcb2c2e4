/*
 * Abstract binding for a model item layout with no variables and no observed local fields.
 */
package ai.prinolix.enhance.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEnhanceModelBinding extends ViewDataBinding {
  public ItemEnhanceModelBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
