/*
 * Drives IAPViewModel through loading the plans and buying one, then checks productState,
 * purchaseState, the acknowledgement count and the isPremium flag. The view model and its
 * PurchasePreferences share one client, so a single fake answers both. The fake serves details for
 * any product id and answers every purchase with one fixed result. Work lands on the main looper
 * asynchronously, so each test polls with idleUntil before it reads a state.
 */
package ai.prinolix.premium.ui

import ai.prinolix.payments.BillingConnection
import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.implementation.VyroPaymentClient
import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.ProductType
import ai.prinolix.payments.models.PurchaseModel
import ai.prinolix.payments.models.Result
import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.photoeditor.framework.models.ResultState
import ai.prinolix.premium.models.VyroPackages
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.preferences.PurchaseValidator
import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class IAPViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Billing answer owned by the test: every plan is served, a purchase answers [purchase]. */
    private class FakeBilling(private val purchase: Result<PurchaseModel>) : PaymentClient {
        // Counts acknowledgePurchase calls; a completed purchase should add exactly one.
        var acknowledged = 0
        // No owned purchases, so nothing is premium until a test buys.
        override suspend fun getActivePurchases(productType: ProductType) =
            Result.Success(emptyList<PurchaseModel>())
        // Serves one detail per requested id at Rs 1.99, which is 1,990,000 micros (1.99 ×
        // 1,000,000), so every plan has the same price.
        override suspend fun getSkuDetails(skus: List<String>, productType: ProductType) =
            Result.Success(skus.map { SkuDetailsModel(SkuDetails(
                "{\"productId\":\"$it\",\"type\":\"$productType\",\"price\":\"Rs\u00a01.99\",\"price_amount_micros\":1990000}"
            )) })
        override suspend fun acknowledgePurchase(purchase: PurchaseModel): Result<Unit> =
            Result.Success(Unit).also { acknowledged++ }
        // Ignores the chosen plan and returns the fixed result, so the constructor argument
        // decides each purchase's outcome.
        override suspend fun purchaseSku(activity: Activity, sku: SkuDetailsModel) = purchase
    }

    /**
     * An unacknowledged face_fix_yearly purchase; state 0 is expected to complete and 4 to stay
     * pending.
     */
    private fun purchase(state: Int) = Result.Success(PurchaseModel(Purchase(
        """{"productId":"face_fix_yearly","purchaseToken":"t","purchaseState":$state,"acknowledged":false}""", ""
    )))

    private fun viewModel(billing: PaymentClient): IAPViewModel {
        // Clears the purchases preferences, so every test starts with isPremium false whatever an
        // earlier test stored.
        context.getSharedPreferences("purchases", Context.MODE_PRIVATE).edit().clear().commit()
        return IAPViewModel(billing, PurchasePreferences(context, PurchaseValidator(context, billing)))
    }

    private fun isPremium() =
        context.getSharedPreferences("purchases", Context.MODE_PRIVATE).getBoolean("isPremium", false)

    /**
     * Runs posted main-looper work and then tests done, for at most 100 rounds with a 50 ms sleep
     * after each miss (about 5 s in all). The sleeps let work on other threads finish. When time
     * runs out it returns silently, so the cast or assert that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun paywallShowsBillingErrorWhenBillingCannotConnect() {
        // The real client cannot reach billing here, so loading the plans must end in an Error
        // carrying this message.
        val vm = viewModel(VyroPaymentClient(BillingConnection(context)))
        idleUntil { vm.productState.value != ResultState.Idle }
        val state = vm.productState.value as ResultState.Error
        assertEquals("Billing unavailable", state.throwable.message)
    }

    @Test
    fun purchasedPlanIsAcknowledgedAndMarksPremium() {
        val billing = FakeBilling(purchase(0))
        val vm = viewModel(billing)
        idleUntil { vm.productState.value is ResultState.Success }
        val yearly = (vm.productState.value as ResultState.Success<VyroPackages>).data.yearly
        // The yearly plan's display price is the served price text followed by /year.
        assertEquals("Rs 1.99/year", yearly.displayPrice())

        // A bare Activity is enough because the fake ignores it.
        vm.purchase(Activity(), yearly.details)
        idleUntil { vm.purchaseState.value is ResultState.Success }
        assertEquals(1, billing.acknowledged)
        assertTrue(isPremium())
    }

    @Test
    fun pendingPurchaseIsNotPremium() {
        val billing = FakeBilling(purchase(4))
        val vm = viewModel(billing)
        idleUntil { vm.productState.value is ResultState.Success }
        vm.purchase(Activity(), (vm.productState.value as ResultState.Success<VyroPackages>).data.weekly.details)
        // Waits for any non-idle state, because a pending purchase ends as a Success carrying a
        // notice, not as an Error.
        idleUntil { vm.purchaseState.value != ResultState.Idle }
        assertEquals(ResultState.Success("Purchase is pending"), vm.purchaseState.value)
        // Pending means no acknowledgement and no premium flag.
        assertEquals(0, billing.acknowledged)
        assertFalse(isPremium())
    }

    @Test
    fun failedPurchaseGivesItsMessage() {
        // The USER_CANCELED code must reach the view model as the message checked below.
        val vm = viewModel(FakeBilling(Result.Error(BillingResponseCode.USER_CANCELED, "")))
        idleUntil { vm.productState.value is ResultState.Success }
        vm.purchase(Activity(), (vm.productState.value as ResultState.Success<VyroPackages>).data.lifetime.details)
        idleUntil { vm.purchaseState.value != ResultState.Idle }
        assertEquals("Payment flow canceled by User", (vm.purchaseState.value as ResultState.Error).throwable.message)
        assertFalse(isPremium())
    }
}
