package ai.prinolix.payments.extensions;

import ai.prinolix.payments.exceptions.PaymentException;

import android.util.Log;
import android.view.Display;

import com.android.billingclient.api.j;
import com.android.billingclient.api.o;
import com.bumptech.glide.load.engine.t;

import java.util.List;
import java.util.Objects;

import kotlin.m;
import kotlin.n;

import kotlinx.coroutines.p;

/**
 * The target's type is fixed by which callback is used: a() casts it to p and b() to the player's
 * frame-release helper, so the wrong type throws ClassCastException.
 */
public final class PurchaseDeferredListener implements o, com.google.android.exoplayer2.video.i.a.a_2 {
    public final Object target;

    public PurchaseDeferredListener(Object target) {
        this.target = target;
    }

    @Override // com.android.billingclient.api.o
    public final void a(j result, List list) {
        // The outcome starts as the purchase list and is replaced only when the response failed or
        // the list is null.
        Object outcome = list;
        p deferred = (p) this.target;
        t.g(deferred, "$deferred");
        t.g(result, "result");
        // A failed response or a missing list completes the deferred with a failure
        if (!BillingExtensions.isSuccessful(result) || list == null) {
            outcome = n.a(new PaymentException(result));
        }
        Throwable error = m.a(outcome);
        // Exactly one of the two completion calls runs per callback.
        if (error == null) {
            deferred.I(outcome);
        } else {
            deferred.C(error);
        }
    }

    public final void b(Display display) {
        com.google.android.exoplayer2.video.i frameReleaseHelper = (com.google.android.exoplayer2.video.i) this.target;
        Objects.requireNonNull(frameReleaseHelper);
        if (display != null) {
            // Frame period in nanoseconds, for example 1e9 / 60 Hz gives 16,666,666.
            frameReleaseHelper.j = (long) (1.0E9d / display.getRefreshRate());
            // Eighty percent of the period, multiplied before dividing to keep integer precision:
            // 16,666,666 gives 13,333,332.
            frameReleaseHelper.k = (frameReleaseHelper.j * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Both fields get the same sentinel value when no display is available.
        frameReleaseHelper.j = -9223372036854775807L;
        frameReleaseHelper.k = -9223372036854775807L;
    }
}
