/*
 * Turns an inflated gallery layout into its binding object. getDataBinder looks the layout id up
 * in INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding class. collectDependencies names the mappers of the other
 * modules so their layouts can be resolved too. Layouts outside the table give null rather than an
 * error, so other mappers in the chain can try them.
 */
package ai.prinolix.photoeditor.gallery;

import ai.prinolix.ads.StringConcat;
import ai.prinolix.photoeditor.gallery.databinding.ExtendedGalleryFragmentBindingImpl;
import ai.prinolix.photoeditor.gallery.databinding.FragmentHomeContainerBindingImpl;
import ai.prinolix.photoeditor.gallery.databinding.ItemAlbumBindingImpl;
import ai.prinolix.photoeditor.gallery.databinding.ItemThumbnailBindingImpl;
import ai.prinolix.photoeditor.gallery.databinding.ItemRecentBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirator.facefix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to everything needed for data binding.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Maps layout ids to the local case numbers used in getDataBinder. A layout missing from the
     * table reads as 0 (the SparseIntArray default), so both getDataBinder forms treat it as
     * unknown.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extended_gallery_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_container, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_album, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_extended_media, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_media, 5);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(6);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.analytics.DataBinderMapperImpl());
        result.add(new ai.prinolix.enhance.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.framework.DataBinderMapperImpl());
        result.add(new ai.prinolix.premium.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mapper, View view,
                                   int layoutId) {
        // Returning before the tag check means an untagged view of an unknown layout gets null,
        // not an exception.
        int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (id <= 0) {
            return null;
        }
        // For a known layout the root must carry the tag string that names its layout, and a null
        // tag fails here before the per-layout check.
        Object tag = view.getTag();
        if (tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
        }
        switch (id) {
            case  1: {
                // Example: inflating R.layout.extended_gallery_fragment gives case 1, and a root
                // tagged "layout/extended_gallery_fragment_0" yields
                // ExtendedGalleryFragmentBindingImpl. Any other tag, such as one from a different
                // layout, throws IllegalArgumentException with the received tag in the message.
                if ("layout/extended_gallery_fragment_0".equals(tag)) {
                    return new ExtendedGalleryFragmentBindingImpl(mapper, view);
                }
                throw new java.lang.IllegalArgumentException(StringConcat.concat("The tag for extended_gallery_fragment is invalid. Received: ",
                    tag));
            }
            case  2: {
                if ("layout/fragment_home_container_0".equals(tag)) {
                    return new FragmentHomeContainerBindingImpl(mapper, view);
                }
                throw new java.lang.IllegalArgumentException(StringConcat.concat("The tag for fragment_home_container is invalid. Received: ",
                    tag));
            }
            case  3: {
                if ("layout/item_gallery_album_0".equals(tag)) {
                    return new ItemAlbumBindingImpl(mapper, view);
                }
                throw new java.lang.IllegalArgumentException(StringConcat.concat("The tag for item_gallery_album is invalid. Received: ",
                    tag));
            }
            // This layout is served by ItemThumbnailBindingImpl and item_gallery_media by
            // ItemRecentBindingImpl, so the class names do not follow the layout names.
            case  4: {
                if ("layout/item_gallery_extended_media_0".equals(tag)) {
                    return new ItemThumbnailBindingImpl(mapper, view);
                }
                throw new java.lang.IllegalArgumentException(StringConcat.concat("The tag for item_gallery_extended_media is invalid. Received: ",
                    tag));
            }
            case  5: {
                if ("layout/item_gallery_media_0".equals(tag)) {
                    return new ItemRecentBindingImpl(mapper, view);
                }
                throw new java.lang.IllegalArgumentException(StringConcat.concat("The tag for item_gallery_media is invalid. Received: ",
                    tag));
            }
        }
        // Reached only for a positive case number outside 1 to 5, which the current table never
        // produces.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mapper, View[] views,
                                   int layoutId) {
        // The multi-view form only checks that the first view of a known layout is tagged. It
        // builds no binding and returns null in every case.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new java.lang.RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is resolved by this mapper, so lookups by tag always give 0, just as
        // convertBrIdToString below always gives null for any id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
