/*
 * A purchase listener that ignores every update, plus a string helper that flushes one builder
 * into another and starts a new one.
 */
package ai.prinolix.payments.extensions;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class NoOpPurchaseListener implements PurchasesUpdatedListener {
    /**
     * Shared stateless instance; onPurchasesUpdated() ignores every purchase update.
     */
    public static final NoOpPurchaseListener INSTANCE = new NoOpPurchaseListener();

    /**
     * Appends value to builder, copies builder's whole text onto target, and returns a fresh
     * builder holding start; builder itself is not cleared, e.g. builder "a", value 5, target "x",
     * start "y" leaves target "xa5" and returns "y".
     */
    public static StringBuilder appendAndStartNew(StringBuilder builder, int value, StringBuilder target, String start) {
        builder.append(value);
        target.append(builder.toString());
        return new StringBuilder().append(start);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
    }
}
