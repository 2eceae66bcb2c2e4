/*
 * Checks how syncSubscription turns the billing answer into the isPremium flag in the purchases
 * preferences, and when it acknowledges a purchase. Each test seeds the flag, runs
 * PurchasePreferences over a PurchaseValidator that shares one PaymentClient, then reads the flag
 * back. The fake client records acknowledgements, so a test can also show that a purchase counted
 * without being acknowledged again.
 */
package ai.prinolix.premium.preferences

import ai.prinolix.payments.BillingConnection
import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.implementation.VyroPaymentClient
import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.ProductType
import ai.prinolix.payments.models.PurchaseModel
import ai.prinolix.payments.models.Result
import ai.prinolix.payments.models.SkuDetailsModel
import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PurchasePreferencesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Billing answer owned by the test: in-app purchases as given, no subscriptions. */
    private class FakeBilling(private val inapp: Result<List<PurchaseModel>>) : PaymentClient {
        // Every purchase passed to acknowledgePurchase, in call order; tests check its size to see
        // whether the sync acknowledged anything.
        val acknowledged = mutableListOf<PurchaseModel>()
        // Only INAPP queries get the given result, and subscriptions always come back empty, so
        // any premium here comes from the in-app list.
        override suspend fun getActivePurchases(productType: ProductType) =
            if (productType == ProductType.INAPP) inapp else Result.Success(emptyList())
        // Details and the purchase flow always answer BILLING_UNAVAILABLE.
        override suspend fun getSkuDetails(skus: List<String>, productType: ProductType) =
            Result.Error<List<SkuDetailsModel>>(BillingResponseCode.BILLING_UNAVAILABLE, "")
        override suspend fun acknowledgePurchase(purchase: PurchaseModel): Result<Unit> =
            Result.Success(Unit).also { acknowledged += purchase }
        override suspend fun purchaseSku(activity: Activity, sku: SkuDetailsModel) =
            Result.Error<PurchaseModel>(BillingResponseCode.BILLING_UNAVAILABLE, "")
    }

    /**
     * A billing-library Purchase parsed from JSON with an empty signature; the tests treat state 0
     * as a completed purchase and 4 as pending.
     */
    private fun purchase(state: Int, acknowledged: Boolean) = PurchaseModel(
        Purchase("""{"productId":"ff_lifetime","purchaseToken":"t","purchaseState":$state,"acknowledged":$acknowledged}""", "")
    )

    private fun isPremium() =
        context.getSharedPreferences("purchases", Context.MODE_PRIVATE).getBoolean("isPremium", false)

    /**
     * Commits premiumBefore first so the sync starts from a known flag: seeding true shows whether
     * the sync clears it, not merely that it never sets it. Then it blocks until syncSubscription
     * returns and gives back the stored flag.
     */
    private fun sync(client: PaymentClient, premiumBefore: Boolean = false): Boolean {
        context.getSharedPreferences("purchases", Context.MODE_PRIVATE).edit().putBoolean("isPremium", premiumBefore).commit()
        runBlocking { PurchasePreferences(context, PurchaseValidator(context, client)).syncSubscription() }
        return isPremium()
    }

    /**
     * Two separate models built from the same JSON must compare equal.
     */
    @Test
    fun modelsOfOnePurchaseAreEqual() = assertEquals(purchase(1, true), purchase(1, true))

    @Test
    fun unacknowledgedPurchaseIsAcknowledgedAndCounts() {
        val billing = FakeBilling(Result.Success(listOf(purchase(0, acknowledged = false))))
        assertTrue(sync(billing))
        assertEquals(1, billing.acknowledged.size)
    }

    @Test
    fun acknowledgedPurchaseCountsWithoutAcknowledging() {
        val billing = FakeBilling(Result.Success(listOf(purchase(0, acknowledged = true))))
        assertTrue(sync(billing))
        assertTrue(billing.acknowledged.isEmpty())
    }

    @Test
    fun pendingPurchaseIsNotPremium() {
        val billing = FakeBilling(Result.Success(listOf(purchase(4, acknowledged = false))))
        // Seeding true proves that a pending purchase clears the flag, and the empty list proves
        // it is not acknowledged.
        assertFalse(sync(billing, premiumBefore = true))
        assertTrue(billing.acknowledged.isEmpty())
    }

    @Test
    fun noPurchaseOrErrorClearsPremium() {
        assertFalse(sync(FakeBilling(Result.Success(emptyList())), premiumBefore = true))
        // A billing error also clears a true flag, so the sync does not keep the last known state
        // when billing cannot answer.
        assertFalse(sync(FakeBilling(Result.Error(BillingResponseCode.SERVICE_UNAVAILABLE, "")), premiumBefore = true))
    }

    @Test
    fun realBillingCannotConnectHereSoSyncAnswersUnpaid() {
        // Play billing cannot connect in this test environment, and the sync must still end with
        // the flag false.
        val client = VyroPaymentClient(BillingConnection(context))
        assertFalse(sync(client, premiumBefore = true))
    }
}
