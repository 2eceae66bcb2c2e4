package ai.prinolix.payments.models

import com.android.billingclient.api.SkuDetails

class SkuDetailsModel(val skuDetails: SkuDetails) {

    /** The Stock Keeping Unit (SKU) indicates a particular product (item). */
    val sku: String
        get() = skuDetails.sku

    /** Returns a URL to a promotional icon for the product. */
    val iconUrl: String = skuDetails.iconUrl

    override fun equals(other: Any?): Boolean = other is SkuDetailsModel && skuDetails == other.skuDetails

    override fun hashCode(): Int = skuDetails.hashCode()

    override fun toString(): String = skuDetails.toString()
}
