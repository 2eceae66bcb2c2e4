/*
 * Resolves this module's four data binding layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a layout
 * resource id into a small local id, the view's tag is checked against the expected tag string,
 * and the matching generated binding is constructed. Layouts it does not know give null, and
 * collectDependencies supplies the other modules' mappers.
 */
package ai.prinolix.share;

import ai.prinolix.share.databinding.BetaDialogBinding;
import ai.prinolix.share.databinding.ColorBoxItemBinding;
import ai.prinolix.share.databinding.ImageViewerBinding;
import ai.prinolix.share.databinding.ShareBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for absent keys, which
     * getDataBinder reads as not one of these layouts.
     */
    private static final int LAYOUT_BETADIALOG = 1;

    private static final int LAYOUT_FRAGMENTPREVIEW = 2;

    private static final int LAYOUT_ITEMSHAREOPTION = 3;

    private static final int LAYOUT_SHAREFRAGMENT = 4;

    /**
     * Filled once in the static block and only read afterwards; keys are R.layout ids and values
     * are the local ids above.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beta_dialog, LAYOUT_BETADIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_option, LAYOUT_ITEMSHAREOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment, LAYOUT_SHAREFRAGMENT);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Builds new mapper instances on every call, in the same order as the premium module's
        // mapper.
        ArrayList<androidx.databinding.DataBinderMapper> mappers = new ArrayList<androidx.databinding.DataBinderMapper>(4);
        mappers.add(new ai.prinolix.ads.DataBinderMapperImpl());
        mappers.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        mappers.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int internalId) {
        // Example: internalId R.layout.share_fragment gives 4, and a view tagged
        // "layout/share_fragment_0" yields a ShareBinding. Any other non-null tag throws
        // IllegalArgumentException, and a null tag throws RuntimeException before that.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class names do not follow the layout names: fragment_preview builds
            // ImageViewerBinding and item_share_option builds ColorBoxItemBinding.
            switch (localizedLayoutId) {
              case  LAYOUT_BETADIALOG: {
                if ("layout/beta_dialog_0".equals(tag)) {
                    return new BetaDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for beta_dialog is invalid. Received: " + tag);
              }
              case  LAYOUT_FRAGMENTPREVIEW: {
                if ("layout/fragment_preview_0".equals(tag)) {
                    return new ImageViewerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
              }
              case  LAYOUT_ITEMSHAREOPTION: {
                if ("layout/item_share_option_0".equals(tag)) {
                    return new ColorBoxItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_share_option is invalid. Received: " + tag);
              }
              case  LAYOUT_SHAREFRAGMENT: {
                if ("layout/share_fragment_0".equals(tag)) {
                    return new ShareBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for share_fragment is invalid. Received: " + tag);
              }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int internalId) {
        // Only the first view's tag is checked, and null is returned for every id, known or not.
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
        // Returns 0 for every tag, so this mapper finds no layout by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
