/*
 * Turns an inflated enhance-module view into its binding. The layout resource id is looked up in
 * layoutIds to get a case number from 1 to 5. The root view's tag is compared with that layout's
 * expected tag, and the matching BindingImpl is constructed. collectDependencies returns five
 * further mappers, one of them the analytics mapper. The array overload, getLayoutId and
 * convertBrIdToString build or resolve nothing and give back null or 0.
 */
package ai.prinolix.enhance;

import ai.prinolix.ads.StringConcat;
import ai.prinolix.enhance.databinding.DialogEnhanceSummaryBindingImpl;
import ai.prinolix.enhance.databinding.FragmentEnhanceHomeBindingImpl;
import ai.prinolix.enhance.databinding.ItemEnhanceImageBindingImpl;
import ai.prinolix.enhance.databinding.ItemEnhanceModelBindingImpl;
import ai.prinolix.enhance.databinding.LayoutEnhanceActionsBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the case numbers switched on in getDataBinder.
   * SparseIntArray.get yields 0 for an absent key, which is why 0 is not used as a case and the
   * code tests for a value above 0.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(5);
    layoutIds.put(R.layout.dialog_enhance_summary, 1);
    layoutIds.put(R.layout.fragment_enhance_home, 2);
    layoutIds.put(R.layout.item_enhance_image, 3);
    layoutIds.put(R.layout.item_enhance_model, 4);
    layoutIds.put(R.layout.layout_enhance_actions, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> onResult = new ArrayList<DataBinderMapper>(5);
    onResult.add(new ai.prinolix.ads.DataBinderMapperImpl());
    onResult.add(new ai.prinolix.analytics.DataBinderMapperImpl());
    onResult.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    onResult.add(new ai.prinolix.premium.DataBinderMapperImpl());
    onResult.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return onResult;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent onBoundsPermitted, View view, int pageStartToResultFailed) {
    // Example: a view inflated from fragment_enhance_home maps to 2. With the tag
    // layout/fragment_enhance_home_0, a FragmentEnhanceHomeBindingImpl is returned. Any other
    // non-null tag throws an IllegalArgumentException quoting the received tag, and a null tag
    // throws a RuntimeException.
    int localPageCreationFailed = layoutIds.get(pageStartToResultFailed);
    if(localPageCreationFailed > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localPageCreationFailed) {
        case 1: {
          if ("layout/dialog_enhance_summary_0".equals(tag)) {
            return new DialogEnhanceSummaryBindingImpl(onBoundsPermitted, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for dialog_enhance_summary is invalid. Received: ", tag));
        }
        case 2: {
          if ("layout/fragment_enhance_home_0".equals(tag)) {
            return new FragmentEnhanceHomeBindingImpl(onBoundsPermitted, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_enhance_home is invalid. Received: ", tag));
        }
        case 3: {
          if ("layout/item_enhance_image_0".equals(tag)) {
            return new ItemEnhanceImageBindingImpl(onBoundsPermitted, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for item_enhance_image is invalid. Received: ", tag));
        }
        case 4: {
          if ("layout/item_enhance_model_0".equals(tag)) {
            return new ItemEnhanceModelBindingImpl(onBoundsPermitted, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for item_enhance_model is invalid. Received: ", tag));
        }
        case 5: {
          if ("layout/layout_enhance_actions_0".equals(tag)) {
            return new LayoutEnhanceActionsBindingImpl(onBoundsPermitted, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for layout_enhance_actions is invalid. Received: ", tag));
        }
      }
    }
    // Reached for layout ids absent from layoutIds, since each of the five listed cases either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent onBoundsPermitted, View[] view,
      int pageStartToResultFailed) {
    if(view.length == 0) {
      return null;
    }
    // Here none of the five layouts has a case, so after the first view's tag check the result is
    // null even for known ids.
    int localPageCreationFailed = layoutIds.get(pageStartToResultFailed);
    if(localPageCreationFailed > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag gives 0 here, and every BR id gives null below. Neither lookup is backed by a
    // table in this class.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
