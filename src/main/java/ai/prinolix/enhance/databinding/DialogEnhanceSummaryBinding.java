/*
 * Declares the summary dialog binding. It holds the views found in the layout, including two
 * included child bindings, and the variables that the implementation's setters store before
 * rebinding. The model, the before/after image state and the hint flag drive view content, while
 * the two Runnables are read only when a click arrives.
 */
package ai.prinolix.enhance.databinding;

import ai.prinolix.enhance.models.ComparableImage;
import ai.prinolix.enhance.models.EnhanceModel;
import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer;
import ai.prinolix.photoeditor.framework.databinding.GradientButtonBaseBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogEnhanceSummaryBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block and not read anywhere in this class.
   */
  public static final int DEFAULT_FLAG;

  public EnhanceModel mModel;

  public ComparableImage mUiState;

  public boolean mShowHint;

  /**
   * Read by the implementation's onClick at click time, so replacing a Runnable takes effect on
   * the next click without a view rebind.
   */
  public Runnable mOnSecondaryClick;

  public Runnable mOnPrimaryClick;

  @NonNull
  public final GradientButtonBaseBinding actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ItemEnhanceImageBinding imageItem;

  @NonNull
  public final TextView guidelinesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final CompareContainer compareContainer;

  static {
    DEFAULT_FLAG = 0;
  }

  public DialogEnhanceSummaryBinding(Object _bindingComponent, View _root,
      GradientButtonBaseBinding actionButton, ImageView imageView, ItemEnhanceImageBinding imageItem,
      TextView guidelinesText, TextView titleText, TextView subtitleText, View bottomSheetHandle,
      CompareContainer compareContainer) {
    // 2 is the count of observed local fields. The implementation's onFieldChange handles id 0 for
    // actionButton and id 1 for imageItem.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.imageItem = imageItem;
    this.guidelinesText = guidelinesText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomSheetHandle = bottomSheetHandle;
    this.compareContainer = compareContainer;
  }

  /**
   * Takes no argument, and the implementation's body is empty. The same holds for the other two
   * setters of this kind.
   */
  public abstract void setFirstUnusedVariable();

  public abstract void setModel(@Nullable EnhanceModel model);

  public abstract void setPrimaryClickListener(@Nullable Runnable primaryClick);

  public abstract void setSecondUnusedVariable();

  public abstract void setThirdUnusedVariable();

  public abstract void setSecondaryClickListener(@Nullable Runnable secondaryClick);

  public abstract void setUiState(@Nullable ComparableImage uiState);

  public abstract void setShowHint(boolean showHint);
}
