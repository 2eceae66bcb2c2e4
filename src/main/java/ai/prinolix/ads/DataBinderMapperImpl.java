/*
 * Lets the data-binding runtime build bindings for two layouts in this module, and lists two
 * further mappers that this mapper depends on. A static table turns a layout resource id into a
 * local key, 1 or 2. getDataBinder looks up that key, checks that the root view's tag is the exact
 * expected string, and constructs the matching binding class. getLayoutId does the reverse,
 * turning a tag string back into a resource id.
 */
package ai.prinolix.ads;

import ai.prinolix.ads.databinding.AdBannerLayoutBinding;
import ai.prinolix.ads.databinding.NativeAdLayoutBinding;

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
     * SparseIntArray.get returns 0 for a missing key, so the local keys start at 1 and callers
     * treat any value of 0 or less as an unknown layout.
     */
    public static final SparseIntArray layoutIds;

    private static final int LAYOUT_ADSBANNERLAYOUT = 1;

    private static final int LAYOUT_NATIVEADLAYOUT = 2;

    static {
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.ads_banner_layout, LAYOUT_ADSBANNERLAYOUT);
        layoutIds.put(R.layout.native_ad_layout, LAYOUT_NATIVEADLAYOUT);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id that is not in the table gives 0, so the method returns null
        // without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ADSBANNERLAYOUT: {
                    // Only the exact "_0" tag is accepted. A missing tag throws RuntimeException,
                    // and any other tag throws IllegalArgumentException with the received tag in
                    // its message.
                    if ("layout/ads_banner_layout_0".equals(tag)) {
                        return new AdBannerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for ads_banner_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_NATIVEADLAYOUT: {
                    if ("layout/native_ad_layout_0".equals(tag)) {
                        return new NativeAdLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringConcat.concat("The tag for native_ad_layout is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No case here builds a binding from several views. The method returns null for an empty
        // array or an unknown layout, and for a known layout it returns null once the first view
        // has a tag.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable names are mapped, so every id gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The literal's equals is called with the tag as its argument, so a null tag returns 0 rather
    // than throwing. Any other unknown tag also gives 0.
    if ("layout/ads_banner_layout_0".equals(tag)) return R.layout.ads_banner_layout;
    if ("layout/native_ad_layout_0".equals(tag)) return R.layout.native_ad_layout;
    return 0;
  }
}
