package ai.prinolix.payments.implementation

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.exceptions.PaymentException
import ai.prinolix.payments.extensions.AcknowledgeResultListener
import ai.prinolix.payments.extensions.SkuDetailsResultListener
import ai.prinolix.payments.extensions.isSuccess
import ai.prinolix.payments.extensions.launchPurchaseFlow
import ai.prinolix.payments.extensions.withBillingClient
import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.ProductType
import ai.prinolix.payments.models.PurchaseModel
import ai.prinolix.payments.models.Result
import ai.prinolix.payments.models.SkuDetailsModel
import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A class responsible for performing the In-App Purchase tasks like acknowledging a purchase,
 * making a purchase or fetching SkuDetails, etc.
 *
 * @property billingClientProvider - Provides the [BillingClient.Builder] that is used for
 * performing In-App purchase operations.
 */
internal class VyroPaymentClient (
    private val billingClientProvider: () -> BillingClient.Builder
) : PaymentClient {

    /**
     * Fetch the list of purchases, based on the Product type of the purchase.
     *
     * @param productType - The type of the purchase that is needed to be fetched.
     */
    override suspend fun getActivePurchases(productType: ProductType)
            : Result<List<PurchaseModel>> {

        // Only PaymentException is turned into Result.Error. Any other exception propagates to the
        // caller.
        return try {
            // Executing the request using the [withBillingClient] method
            withBillingClient(billingClientProvider()) { client ->
                val result = client.queryPurchasesAsync(productType.toString())

                if (result.billingResult.isSuccess) {
                    // An empty purchase list still counts as Success, with an empty list.
                    val purchaseList = result.purchasesList.map { PurchaseModel(it) }
                    Result.Success(purchaseList)
                } else {
                    // Wrapping the failed BillingResult in PaymentException reuses its mapping to
                    // the error code and message returned below.
                    val error = PaymentException(result.billingResult)
                    Result.Error(error.code, error.message)
                }
            }
        } catch (e: PaymentException) {
            Result.Error(e.code, e.message)
        }
    }

    /**
     * Fetch the SkuDetails based on the list of SKU items provided (from the Google Play Console)
     *
     * @param skus - The list of SKUs (Inventory items) from the Google Play Console
     * @param productType - The type of product which is needed to be retrieved.
     */
    override suspend fun getSkuDetails(skus: List<String>, productType: ProductType)
            : Result<List<SkuDetailsModel>> {

        return try {
            val list = ArrayList<String>(skus)

            val params = SkuDetailsParams.newBuilder()
                .setSkusList(list)
                .setType(productType.toString())
                .build()

            withBillingClient(billingClientProvider()) {
                // Suspends until the listener resumes the continuation. Cancelling the calling
                // coroutine also cancels the wait.
                val details = suspendCancellableCoroutine<List<SkuDetails>> { cont ->
                    it.querySkuDetailsAsync(params, SkuDetailsResultListener(cont))
                }

                Result.Success(details.map { SkuDetailsModel(it) })
            }

        } catch (e: PaymentException) {
            Result.Error(e.code, e.message)
        }
    }

    /**
     * Acknowledges the given purchase.
     *
     * @param purchase - The instance of [PurchaseModel] which is needed to be acknowledged.
     */
    override suspend fun acknowledgePurchase(purchase: PurchaseModel): Result<Unit> {
        return try {
            withBillingClient(billingClientProvider()) {
                val token = purchase.purchase.purchaseToken
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token)
                    .build()

                suspendCancellableCoroutine<Unit> { cont ->
                    it.acknowledgePurchase(acknowledgeParams, AcknowledgeResultListener(cont))
                }

                // This is reached only after the acknowledgement continuation has resumed
                // normally.
                Result.Success(Unit)
            }
        } catch (e: PaymentException) {
            Result.Error(e.code, e.message)
        }
    }

    /**
     * Makes a purchase of [SkuDetailsModel] using the [BillingClient]
     *
     * @param activity - The [Activity] instance of the component from where the In-App Purchase is launched.
     * @param sku - The [SkuDetailsModel] instance for the purchase.
     */
    override suspend fun purchaseSku(activity: Activity, sku: SkuDetailsModel)
            : Result<PurchaseModel> {
        return try {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(sku.skuDetails)
                .build()

            // The provider is invoked on the caller's context, before switching to Dispatchers.IO.
            val builder = billingClientProvider()
            // Launches the billing flow and collects the resulting purchases
            val purchases = withContext(Dispatchers.IO) {
                launchPurchaseFlow(builder) {
                    // The activity passed in hosts the billing UI.
                    it.launchBillingFlow(activity, params)
                }
            }

            // The flow may report several purchases, so the first one whose SKU list contains the
            // requested SKU is used. Other purchases in the same result are ignored.
            val detail = purchases.firstOrNull { it.skus.contains(sku.sku) }
                ?.let { PurchaseModel(it) }

            if (detail != null) {
                Result.Success(detail)
            } else {
                // The exception is only built to produce a code and message. It is never thrown.
                // The caller gets ERROR when no returned purchase matches the SKU.
                val error = PaymentException("No such purchase", BillingResponseCode.ERROR)
                Result.Error(error.code, error.message)
            }
        } catch (error: PaymentException) {
            Result.Error(error.code, error.message)
        }
    }
}
