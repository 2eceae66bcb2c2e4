/*
 * Bridges the billing library's purchase callback into a CompletableDeferred, so a suspending
 * caller gets either the purchase list or a PaymentException built from the BillingResult.
 */
package ai.prinolix.payments.extensions;

import ai.prinolix.payments.exceptions.PaymentException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Completes the target CompletableDeferred with the purchases of the update.
 */
public final class PurchaseDeferredListener implements PurchasesUpdatedListener {
    /**
     * Kept as Object and cast on each update, so a target that is not a CompletableDeferred fails
     * with ClassCastException inside the callback.
     */
    public final Object target;

    public PurchaseDeferredListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        Object outcome = list;
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        // Both checks throw NullPointerException before any completion, leaving the deferred
        // unfinished.
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNullParameter(result, "result");
        // A failed response or a missing list completes the deferred with a failure
        if (!BillingExtensions.isSuccessful(result) || list == null) {
            outcome = new PaymentException(result);
        }
        // outcome is now either the purchase list or the exception, and this test picks which
        // completion path runs.
        Throwable error = outcome instanceof Throwable ? (Throwable) outcome : null;
        if (error == null) {
            // A CompletableDeferred completes only once, so later updates to the same listener
            // change nothing.
            deferred.complete(outcome);
        } else {
            deferred.completeExceptionally(error);
        }
    }
}
