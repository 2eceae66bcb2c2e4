/*
 * Declares the suspending billing operations the app uses. Each one wraps its outcome in a Result.
 */
package ai.prinolix.payments

import ai.prinolix.payments.models.ProductType
import ai.prinolix.payments.models.PurchaseModel
import ai.prinolix.payments.models.Result
import ai.prinolix.payments.models.SkuDetailsModel
import android.app.Activity

/**
 * In-App Purchase operations, implemented by
 * [ai.prinolix.payments.implementation.VyroPaymentClient].
 */
interface PaymentClient {

    suspend fun getActivePurchases(productType: ProductType): Result<List<PurchaseModel>>

    suspend fun getSkuDetails(skus: List<String>, productType: ProductType): Result<List<SkuDetailsModel>>

    suspend fun acknowledgePurchase(purchase: PurchaseModel): Result<Unit>

    /**
     * Takes an Activity because the billing purchase screen is launched from one.
     */
    suspend fun purchaseSku(activity: Activity, sku: SkuDetailsModel): Result<PurchaseModel>
}
