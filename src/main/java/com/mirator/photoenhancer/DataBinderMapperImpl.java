/*
 * Resolves the single splash layout of this module to its generated binding class for the data
 * binding framework. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local constant, and the view's tag is then checked before FragmentSplashBindingImpl is
 * built. Tags are mapped back to layout ids by string match. Layouts this mapper does not know are
 * left to the mappers returned by collectDependencies().
 */
package com.mirator.photoenhancer;

import ai.prinolix.ads.StringConcat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.mirator.photoenhancer.databinding.FragmentSplashBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids must be positive, because a missing key in the lookup reads as 0 and is treated as
   * unknown.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Keyed by the resource id from the com.mirator.facefix R class, not this package.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirator.facefix.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  public final int getLayoutId(String tag) {
    // Any tag other than the exact "layout/fragment_splash_0" yields 0, meaning this mapper does
    // not know the layout.
    return "layout/fragment_splash_0".equals(tag) ? com.mirator.facefix.R.layout.fragment_splash : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every id, so this module contributes no binding variable names.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
    result.add(new ai.prinolix.enhance.DataBinderMapperImpl());
    result.add(new ai.prinolix.onboarding.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.gallery.DataBinderMapperImpl());
    result.add(new ai.prinolix.premium.DataBinderMapperImpl());
    result.add(new ai.prinolix.share.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id from another module skips to
    // the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSPLASH: {
          // The tag must match exactly; a known layout with any other tag throws instead of
          // returning null.
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_splash is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before the tag is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even when the layout is known and tagged, no case builds a binding from several views, so
    // this overload returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
