package ai.prinolix.photoeditor.gallery.ui;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.engine.t;

/**
 * kind decides both the action and how target is cast: 0 expects ExtendedGalleryFragment, 1 a
 * Toolbar, and any other value the transport. A mismatched target throws ClassCastException.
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
                this_.jobLauncher.launch(androidx.compose.foundation.lazy.layout.t.m(this_), new ExtendedGalleryFragment$c(this_, null));
                return;
            case 1:
                ((Toolbar) this.target).c();
                return;
            default:
                com.google.firebase.perf.transport.h transport = (com.google.firebase.perf.transport.h) this.target;
                com.google.firebase.perf.transport.c limits = transport.l;
                boolean fieldsInitialized = transport.q;
                limits.d.a(fieldsInitialized);
                limits.e.a(fieldsInitialized);
                return;
        }
    }
}
