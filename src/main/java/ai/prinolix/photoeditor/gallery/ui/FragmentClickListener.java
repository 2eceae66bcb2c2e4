/*
 * On click, hands showAlbums to the fragment's jobLauncher debounce together with the fragment's
 * lifecycle scope, instead of calling it directly.
 */
package ai.prinolix.photoeditor.gallery.ui;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {


    public final ExtendedGalleryFragment fragment;

    public FragmentClickListener(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.jobLauncher.debounce(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), fragment::showAlbums);
    }
}
