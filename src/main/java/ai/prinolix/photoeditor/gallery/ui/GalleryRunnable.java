/*
 * When run with kind 0, casts target to ExtendedGalleryFragment and hands navigateBack to its
 * jobLauncher debounce with the fragment's lifecycle scope; any other kind does nothing.
 */
package ai.prinolix.photoeditor.gallery.ui;

/**
 * kind 0 expects an ExtendedGalleryFragment; other kinds served merged library code and are cut.
 */
public final class GalleryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GalleryRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // A target of another type with kind 0 throws ClassCastException.
        switch (this.kind) {
            case 0:
                ExtendedGalleryFragment fragment = (ExtendedGalleryFragment) this.target;
                fragment.jobLauncher.debounce(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), fragment::navigateBack);
                return;
        }
    }
}
