package ai.prinolix.payments.extensions

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.models.ProductType
import ai.prinolix.payments.models.PurchaseModel
import ai.prinolix.payments.models.Result
import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.payments.models.zip

/**
 * Get all the active purchases of the user.
 * It combines purchases of type [ProductType.INAPP] and [ProductType.SUBS].
 */
suspend fun PaymentClient.getAllActivePurchases(): Result<List<PurchaseModel>> {
    // The queries run one after another, and the subscription query runs whatever the in-app
    // result was.
    val inapp = getActivePurchases(ProductType.INAPP)
    val subs = getActivePurchases(ProductType.SUBS)
    // List plus puts in-app entries first and keeps any duplicates.
    return inapp.zip(subs) { app, sub -> app + sub }
}

/**
 * Get the details of all [inAppSkus] and [subSkus].
 * It combines skus of type [ProductType.INAPP] and [ProductType.SUBS].
 */
suspend fun PaymentClient.getAllSku(
    inAppSkus: List<String>,
    subSkus: List<String>,
): Result<List<SkuDetailsModel>> {
    val inapp = getSkuDetails(inAppSkus, ProductType.INAPP)
    val subs = getSkuDetails(subSkus, ProductType.SUBS)
    // In-app details come first in the combined list.
    return inapp.zip(subs) { app, sub -> app + sub }
}
