/*
 * Sends every purchase that is purchased but not yet acknowledged to the payment client, and
 * reports whether any was sent.
 */
package ai.prinolix.premium.preferences

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.extensions.parsedJson
import ai.prinolix.payments.models.PurchaseModel
import ai.prinolix.payments.models.PurchaseState
import android.content.Context

class PurchaseValidator(
    context: Context,
    val billingClient: PaymentClient
) {
    /**
     * Tries to acknowledge all un-acknowledged active purchases.
     *
     * @param purchases Ongoing purchases.
     * @return true if any purchase was sent for acknowledgement.
     */
    suspend fun acknowledgeActivePurchases(purchases: List<PurchaseModel>): Boolean {
        // map visits the whole list before any checks it, so every matching purchase is
        // acknowledged; for example [PURCHASED unacknowledged, PURCHASED acknowledged] gives
        // [true, false], makes one acknowledgePurchase call and returns true.
        return purchases.map { purchase ->
            val purchaseState = purchase.purchaseState == PurchaseState.PURCHASED &&
                    !purchase.purchase.parsedJson.optBoolean("acknowledged", true)
            if (purchaseState)
                billingClient.acknowledgePurchase(purchase)
            purchaseState
        }.any { it }
    }
}
