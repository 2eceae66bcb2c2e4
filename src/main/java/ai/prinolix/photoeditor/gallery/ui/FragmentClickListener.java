package ai.prinolix.photoeditor.gallery.ui;

import android.view.View;

import com.bumptech.glide.load.engine.t;

/**
 * Each click starts a new launch through the fragment's jobLauncher. Nothing here coalesces
 * repeated taps.
 */
public final class FragmentClickListener implements View.OnClickListener {


    public final ExtendedGalleryFragment fragment;

    public FragmentClickListener(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ExtendedGalleryFragment this_ = this.fragment;
        ExtendedGalleryFragment.Companion companion = ExtendedGalleryFragment.Companion;
        t.g(this_, "this$0");
        this_.jobLauncher.debounce(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this_), this_::showAlbums);
    }
}
