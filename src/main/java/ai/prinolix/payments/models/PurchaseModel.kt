/*
 * Wraps a billing Purchase and derives its state from the purchase's parsed JSON. Equality,
 * hashing and text all defer to the wrapped purchase, so two models holding equal purchases act as
 * the same key in sets and maps.
 */
package ai.prinolix.payments.models

import ai.prinolix.payments.extensions.parsedJson
import com.android.billingclient.api.Purchase

class PurchaseModel(val purchase: Purchase) {
    val purchaseState: PurchaseState get() {
        // A raw state of 4 means pending; every other value counts as purchased.
        val purchaseState = purchase.parsedJson
            .optInt("purchaseState", 1)
            .let {
                // Collapses the raw value onto PurchaseState values: raw 4 gives 2, which is
                // PENDING; raw 0, raw 1 or a missing field (default 1) gives 1, which is
                // PURCHASED.
                if (it == 4) 2 else 1
            }

        return PurchaseState.statesByValue[purchaseState] ?: PurchaseState.UNSPECIFIED_STATE
    }

    override fun equals(other: Any?): Boolean = other is PurchaseModel && purchase == other.purchase

    override fun hashCode(): Int = purchase.hashCode()

    override fun toString(): String = purchase.toString()
}
