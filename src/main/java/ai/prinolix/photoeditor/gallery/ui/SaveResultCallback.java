package ai.prinolix.photoeditor.gallery.ui;

import android.net.Uri;

import com.bumptech.glide.load.engine.t;

import java.util.Objects;

import ai.prinolix.photoeditor.framework.utils.Event;

public final class SaveResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {


    public final ExtendedGalleryFragment fragment;

    public SaveResultCallback(ExtendedGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        ExtendedGalleryFragment this_ = this.fragment;
        Boolean bool = (Boolean) obj;
        ExtendedGalleryFragment.Companion companion = ExtendedGalleryFragment.Companion;
        t.g(this_, "this$0");
        t.d(bool);
        // True means the image was saved. The stored cameraImageUri is then posted to the view
        // model as an Event.
        if (bool.booleanValue()) {
            Uri uri = this_.cameraImageUri;
            // A saved image with no stored uri ends silently. Only a false result is logged.
            if (uri != null) {
                GalleryViewModel viewModel = this_.getViewModel();
                Objects.requireNonNull(viewModel);
                viewModel.cameraImage.setValue(new Event<>(uri));
                return;
            }
            return;
        }
        timber.log.a.a_5.a("CameraActivity: The image was not saved at given uri");
    }
}
