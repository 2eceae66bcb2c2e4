/*
 * Maps layout ids to bindings for this module, but its table starts empty, so every path returns
 * null, 0 or throws and no binding is ever built here. collectDependencies only hands back the
 * base adapters mapper.
 */
package ai.prinolix.analytics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created empty with capacity 0. SparseIntArray.get returns 0 for a missing key, so the tag
   * checks below are reached only for ids that are put into this table.
   */
  public static final SparseIntArray viewTypes;

  static {
    viewTypes = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> onResult = new ArrayList<DataBinderMapper>(1);
    onResult.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return onResult;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent onBoundsPermitted, View view, int pageStartToResultFailed) {
    int localPageCreationFailed = viewTypes.get(pageStartToResultFailed);
    // Even for a known id with a tag present, the result is still null. The check only turns a
    // missing tag into a RuntimeException.
    if(localPageCreationFailed > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent onBoundsPermitted, View[] view,
      int pageStartToResultFailed) {
    // An empty array returns null before the table is consulted. Otherwise only the first view's
    // tag is checked.
    if(view.length == 0) {
      return null;
    }
    int localPageCreationFailed = viewTypes.get(pageStartToResultFailed);
    if(localPageCreationFailed > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
