/*
 * Acts as a data binding mapper that maps no layouts of its own. Both binder lookups only run an
 * optional tag check and then return null, tag and id lookups return 0 or null, and the six
 * mappers listed in collectDependencies are returned to the caller.
 */
package ai.prinolix.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty, so get returns its default of 0 for every layout id and the tag checks below do
   * not throw unless entries are added.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no first view to check, so it returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies(
  ) {
    // The capacity of 6 matches the six mappers added below, and the caller receives them in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
    result.add(new ai.prinolix.enhance.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.premium.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
