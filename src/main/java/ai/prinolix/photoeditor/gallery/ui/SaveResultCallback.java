/*
 * Handles the boolean result of a save request: on true, posts the fragment's cameraImageUri
 * wrapped in a new Event to the view model's cameraImage; on false, only logs.
 */
package ai.prinolix.photoeditor.gallery.ui;

import android.net.Uri;

import ai.prinolix.photoeditor.framework.utils.Event;
import timber.log.Timber;

public final class SaveResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {


    public final ExtendedGalleryFragment fragment;

    public SaveResultCallback(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean saved) {
        if (saved) {
            Uri uri = fragment.cameraImageUri;
            // A true result with no stored uri is ignored without logging.
            if (uri != null) {
                fragment.getViewModel().cameraImage.setValue(new Event<>(uri));
                return;
            }
            return;
        }
        Timber.d("CameraActivity: The image was not saved at given uri");
    }
}
