package ai.prinolix.premium;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d;
import androidx.databinding.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module, which has no layouts of its own. Binding lookups here always return
 * null, and a() lists the four dependency mappers.
 */
public class DataBinderMapperImpl extends d {

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final List<d> a() {
        ArrayList<d> mappers = new ArrayList<d>(4);
        mappers.add(new ai.prinolix.ads.DataBinderMapperImpl());
        mappers.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        mappers.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding b(e bindingComponent, View view, int internalId) {
        // SparseIntArray.get yields 0 for a missing id, and the lookup is empty, so this check
        // never passes.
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
    public final ViewDataBinding c(e bindingComponent, View[] views, int internalId) {
        // An empty array returns null before views[0] is read.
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
}
