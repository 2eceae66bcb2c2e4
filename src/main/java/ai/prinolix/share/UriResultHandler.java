package ai.prinolix.share;

import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.engine.t;
import com.google.firebase.sessions.y;
import com.google.firebase.sessions.z;

import java.util.Objects;

import kotlinx.coroutines.s0;

/**
 * Serves two roles chosen by target type. a() needs a ShareFragment and apply() needs a sessions
 * k; any other target throws ClassCastException.
 */
public final class UriResultHandler implements androidx.activity.result.a, com.google.android.datatransport.g {

    public final Object target;

    public UriResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object pdfUri) {
        ShareFragment this$0 = ((ShareFragment) this.target);
        int marker = ShareFragment.staticMarker;
        t.g(this$0, "this$0");
        Uri uri = (Uri) pdfUri;
        // A null result is ignored and nothing is saved.
        if (uri != null) {
            ShareViewModel viewModel = this$0.getViewModel();
            Objects.requireNonNull(viewModel);
            kotlinx.coroutines.e.c(com.facebook.appevents.codeless.internal.d.g(viewModel), s0.c_3, 0,
                    new SaveAsPdfJob(viewModel, uri, null), 2);
        }
    }

    @Override
    public final Object apply(Object event) {
        com.google.firebase.sessions.k this$0 = (com.google.firebase.sessions.k) this.target;
        y event2 = (y) event;
        Objects.requireNonNull(this$0);
        z instance = z.a;
        String payload = z.b.a(event2);
        t.f(payload, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        // The full encoded payload is logged at debug level before conversion to bytes.
        Log.d("EventGDTLogger", "Session Event: " + payload);
        byte[] bytes = payload.getBytes(kotlin.text.a.b);
        t.f(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
