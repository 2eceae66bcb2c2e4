/*
 * Loads the purchasable packages once when the view model is created and runs purchases, exposing
 * both results as read-only state flows. productState moves from Idle to Success or Error after
 * the single load in init. purchaseState is null until purchase sets it to Idle, and it then ends
 * in Success with a user message or in Error. A purchased item is acknowledged through the payment
 * client and recorded in purchase preferences before success is reported. The mutable purchase
 * flow is public so the screen can reset it to null.
 */
package ai.prinolix.premium.ui

import ai.prinolix.payments.PaymentClient
import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.Result
import ai.prinolix.photoeditor.framework.models.ResultState
import ai.prinolix.premium.models.VyroPackages
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.utils.toException
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IAPViewModel @Inject constructor(
    private val billing: PaymentClient,
    private val purchasePreferences: PurchasePreferences
) : ViewModel() {

    /**
     * Stays Idle until the init load finishes and is never set again, so this class does not retry
     * a failed load.
     */
    private val mutableProductState =
        MutableStateFlow<ResultState<VyroPackages>>(ResultState.Idle)
    val productState = mutableProductState.asStateFlow()

    /**
     * Null means there is no purchase result to show, while Idle marks a purchase in progress.
     */
    val mutablePurchaseState = MutableStateFlow<ResultState<String>?>(null)
    val purchaseState = mutablePurchaseState.asStateFlow()

    init {
        viewModelScope.launch {
            // with(VyroPackages) brings that object's members into scope so getVyroPackages can be
            // called on billing.
            val state = when (val result = with(VyroPackages) { billing.getVyroPackages() }) {
                is Result.Success -> {
                    ResultState.Success(result.data)
                }
                is Result.Error -> {
                    ResultState.Error(
                        result.toException()
                    )
                }
            }
            mutableProductState.value = state
        }
    }

    fun purchase(activity: Activity, product: SkuDetailsModel) {
        // This is set before the coroutine launches, so observers see the purchase in progress
        // before the billing call returns.
        mutablePurchaseState.value = ResultState.Idle
        viewModelScope.launch {
            when (val result = billing.purchaseSku(activity, product)) {
                is Result.Success -> {
                    mutablePurchaseState.value = when (result.data.purchaseState) {
                        // An unspecified state is reported as an error instead of a success.
                        PurchaseState.UNSPECIFIED_STATE -> {
                            ResultState.Error(IllegalStateException("Purchase state is unspecified"))
                        }
                        PurchaseState.PURCHASED -> {
                            // Confirm the purchase, then remember it locally
                            billing.acknowledgePurchase(result.data)
                            // Preferences are marked only after acknowledgePurchase returns and
                            // only for PURCHASED, so pending purchases are never recorded.
                            purchasePreferences.markPurchased()
                            ResultState.Success("Your purchase was successful, restart app for changes to apply")
                        }
                        PurchaseState.PENDING -> {
                            // A pending purchase produces a success message without an error, and
                            // nothing is written to preferences.
                            ResultState.Success("Purchase is pending")
                        }
                    }
                }
                is Result.Error -> {
                    // Billing errors are converted with toException so the screen always receives
                    // an Error that holds an exception.
                    mutablePurchaseState.value = ResultState.Error(
                        result.toException()
                    )
                }
            }
        }
    }
}
