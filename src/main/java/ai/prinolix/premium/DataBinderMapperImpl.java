/*
 * Data binding mapper that resolves no layout of its own. INTERNAL_LAYOUT_ID_LOOKUP holds no keys,
 * so both getDataBinder overloads end in null, getLayoutId gives 0 and convertBrIdToString gives
 * null. Any real binding is left to the mappers that collectDependencies returns.
 */
package ai.prinolix.premium;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module, which has no layouts of its own. Binding lookups here always return
 * null, and collectDependencies() lists the four dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty with capacity 0. SparseIntArray.get returns 0 for a missing key, so
     * localizedLayoutId is 0 for every id and the tag checks below never run.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a fresh list and fresh mapper instances; the capacity 4 matches the
        // four adds.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(4);
        mappers.add(new ai.prinolix.ads.DataBinderMapperImpl());
        mappers.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        mappers.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int internalId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int internalId) {
        // An empty array returns here, before views[0] is read.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, null included.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
