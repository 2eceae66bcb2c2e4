package ai.prinolix.photoeditor.gallery.ui;

/**
 * The fragment component's name for {@link FragmentInjector}: FragmentComponentImpl implements
 * injectGalleryFragment, and BaseGalleryFragment's inject call is handed on to it.
 */
public interface GalleryFragmentInjector extends FragmentInjector {
    void injectGalleryFragment(ExtendedGalleryFragment fragment);

    @Override
    default void inject(ExtendedGalleryFragment fragment) {
        injectGalleryFragment(fragment);
    }
}
