package ai.prinolix.photoeditor.gallery.ui;

import com.bumptech.glide.load.engine.t;

/**
 * kind 0 expects an ExtendedGalleryFragment; other kinds served merged library code and are cut.
 */
public final class GalleryRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GalleryRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExtendedGalleryFragment this_ = (ExtendedGalleryFragment) this.target;
                ExtendedGalleryFragment.Companion companion = ExtendedGalleryFragment.Companion;
                t.g(this_, "this$0");
                this_.jobLauncher.debounce(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this_), this_::navigateBack);
                return;
        }
    }
}
