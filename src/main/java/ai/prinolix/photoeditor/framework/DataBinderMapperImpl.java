/*
 * Maps this module's data-binding layouts to their generated binding classes. A static table turns
 * layout resource ids into internal codes 1 to 6; getDataBinder looks up the code and then checks
 * the root view's tag before building the matching binding. Layouts not in the table return null.
 * collectDependencies names the other modules' mappers, which the data-binding runtime also
 * consults for those other layouts.
 */
package ai.prinolix.photoeditor.framework;

import ai.prinolix.photoeditor.framework.databinding.DiscardChangesBinding;
import ai.prinolix.photoeditor.framework.databinding.ErrorDialogBinding;
import ai.prinolix.photoeditor.framework.databinding.GradientButtonBinding;
import ai.prinolix.photoeditor.framework.databinding.NetworkConnectionBinding;
import ai.prinolix.photoeditor.framework.databinding.RateUsBinding;
import ai.prinolix.photoeditor.framework.databinding.TrialPaywallBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.mirator.facefix.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not handled by this mapper";
     * only positive codes select a binding.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.layout_discard_changes_dialog, 1);
        layoutIds.put(R.layout.layout_error_overlay, 2);
        layoutIds.put(R.layout.layout_gradient_button, 3);
        layoutIds.put(R.layout.layout_network_connection, 4);
        layoutIds.put(R.layout.layout_rating_dialog, 5);
        layoutIds.put(R.layout.layout_rewarded_ad_dialog, 6);
    }

    /**
     * Creates new mapper instances on every call, one each for the ads and analytics modules and
     * one for the base adapters.
     */
    @Override // androidx.databinding.d
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new ai.prinolix.ads.DataBinderMapperImpl());
        arrayList.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.d
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id outside the six entries yields 0, so this returns null and the call
        // is left to the dependency mappers.
        int internalId = layoutIds.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        // The tag must read "layout/<layout name>_0" for the code found; a missing tag throws
        // RuntimeException and a different tag throws IllegalArgumentException quoting the
        // received value.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (internalId == 1) {
            if ("layout/layout_discard_changes_dialog_0".equals(tag)) {
                return new DiscardChangesBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_discard_changes_dialog is invalid. Received: " + tag);
        } else if (internalId == 2) {
            if ("layout/layout_error_overlay_0".equals(tag)) {
                return new ErrorDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_error_overlay is invalid. Received: " + tag);
        } else if (internalId == 3) {
            if ("layout/layout_gradient_button_0".equals(tag)) {
                return new GradientButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_gradient_button is invalid. Received: " + tag);
        } else if (internalId == 4) {
            if ("layout/layout_network_connection_0".equals(tag)) {
                return new NetworkConnectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_network_connection is invalid. Received: " + tag);
        } else if (internalId == 5) {
            if ("layout/layout_rating_dialog_0".equals(tag)) {
                return new RateUsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_rating_dialog is invalid. Received: " + tag);
        } else if (internalId != 6) {
            return null;
        } else {
            // The rewarded-ad dialog layout is bound with TrialPaywallBinding.
            if ("layout/layout_rewarded_ad_dialog_0".equals(tag)) {
                return new TrialPaywallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_rewarded_ad_dialog is invalid. Received: " + tag);
        }
    }

    /**
     * Multi-view overload: returns null for an empty array or an unknown layout; for a known
     * layout it returns null when the first view is tagged and throws when it is untagged, so no
     * binding is built here.
     */
    @Override // androidx.databinding.d
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns 0 for every tag; no reverse lookup from tag to layout is done.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
