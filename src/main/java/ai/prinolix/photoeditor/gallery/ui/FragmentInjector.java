/*
 * BaseGalleryFragment casts its generated component to this during onAttach.
 */
package ai.prinolix.photoeditor.gallery.ui;

public interface FragmentInjector {
    void inject(ExtendedGalleryFragment fragment);
}
