/*
 * Acts as a data-binding mapper that binds no layouts itself and instead names the mappers of
 * other modules to consult. collectDependencies builds that list anew on each call, while
 * getDataBinder looks the id up in the empty layoutIds table.
 */
package com.garmedor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Empty: this module maps no layouts of its own.
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added below, so the list never grows.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.framework.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and layoutIds holds none, so any
        // layoutId gives 0, the branch is skipped and null comes back.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
