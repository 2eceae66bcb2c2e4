/*
 * Supplies billing client builders as a plain function, so each operation builds and connects its
 * own client.
 */
package ai.prinolix.payments

import ai.prinolix.payments.extensions.NoOpPurchaseListener
import android.content.Context
import com.android.billingclient.api.BillingClient

/**
 * Provides a fresh [BillingClient.Builder] for each billing operation. Purchase updates go to
 * [NoOpPurchaseListener] unless the purchase flow sets its own listener.
 */
class BillingConnection(private val context: Context) : () -> BillingClient.Builder {
    /**
     * Each call makes a new builder, so a listener set on one builder never reaches another.
     * Pending purchases are enabled on all of them.
     */
    override fun invoke(): BillingClient.Builder =
        BillingClient.newBuilder(context)
            .setListener(NoOpPurchaseListener.INSTANCE)
            .enablePendingPurchases()
}
