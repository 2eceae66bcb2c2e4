/*
 * Acts as this module's data-binding mapper: it binds no layouts itself and reports six other
 * modules' mappers, the com.garmedor one among them, to be consulted instead. Each
 * collectDependencies call returns a new list of new instances, while getDataBinder checks the
 * empty layoutIds table and yields null.
 */
package com.mirator.facefix;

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
        // Capacity 6 equals the number of mappers added, so the list never grows.
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixmebex.DataBinderMapperImpl());
        result.add(new com.framework.DataBinderMapperImpl());
        result.add(new com.lanbetec.DataBinderMapperImpl());
        result.add(new com.garmedor.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // With layoutIds empty, get falls back to 0 for every id, so the tag check is not reached
        // and the method returns null for any view.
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
