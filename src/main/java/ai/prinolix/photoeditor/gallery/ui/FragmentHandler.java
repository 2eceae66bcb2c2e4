/*
 * Only keeps the given ExtendedGalleryFragment in a final field.
 */
package ai.prinolix.photoeditor.gallery.ui;

public final class FragmentHandler {


    public final ExtendedGalleryFragment fragment;

    public FragmentHandler(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }


}
