package ai.prinolix.share;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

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
        ShareFragment fragment = ((ShareFragment) this.target);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null result is ignored and nothing is saved.
        if (pdfUri != null) {
            ShareViewModel viewModel = fragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // Main: the job sets saveResult.value and runs the conversion itself on IO.
            ShareViewModelKt.launchSaveAsPdf(viewModel, Dispatchers.getMain(), pdfUri);
        }
    }
}
