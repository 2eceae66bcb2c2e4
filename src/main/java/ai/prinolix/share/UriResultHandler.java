package ai.prinolix.share;

import android.net.Uri;
import com.bumptech.glide.load.engine.t;

import java.util.Objects;

import kotlinx.coroutines.Dispatchers;

/**
 * Receives the PDF document chosen for save as PDF; the target must be a ShareFragment.
 */
public final class UriResultHandler implements androidx.activity.result.ActivityResultCallback<Uri> {

    public final Object target;

    public UriResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri pdfUri) {
        ShareFragment this$0 = ((ShareFragment) this.target);
        int marker = ShareFragment.staticMarker;
        t.g(this$0, "this$0");
        Uri uri = (Uri) pdfUri;
        // A null result is ignored and nothing is saved.
        if (uri != null) {
            ShareViewModel viewModel = this$0.getViewModel();
            Objects.requireNonNull(viewModel);
            // Main: the job sets saveResult.value and runs the conversion itself on IO.
            ShareViewModelKt.launchSaveAsPdf(viewModel, Dispatchers.getMain(), uri);
        }
    }
}
