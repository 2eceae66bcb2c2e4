/*
 * Keeps a stored premium flag and refreshes it from billing. syncSubscription fetches the active
 * purchases, has PurchaseValidator acknowledge the pending ones and reduces the outcome to a
 * SubscriptionState. CheckSubscriptionCollector turns that state into a Boolean, which is written
 * to the preference that preferenceStore wraps and markPurchased sets.
 */
package ai.prinolix.premium.preferences

import ai.prinolix.payments.extensions.getAllActivePurchases
import ai.prinolix.payments.extensions.parsedJson
import ai.prinolix.payments.models.PurchaseState
import ai.prinolix.payments.models.Result
import ai.prinolix.photoeditor.framework.models.ResultState
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceHolder
import ai.prinolix.premium.models.SubscriptionState
import android.content.Context
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.fredporciuncula.flow.preferences.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PurchasePreferences(
    context: Context,
    private val purchaseValidator: PurchaseValidator
) {

    private val flowPreferences: Preference<Boolean>
    val preferenceStore: PreferenceHolder

    init {
        // The flag is stored in the private "purchases" file under "isPremium" and reads false
        // until something writes it; flow reads run on Dispatchers.IO.
        val sharedPreferences = context.getSharedPreferences("purchases", Context.MODE_PRIVATE)
        val flowSharedPreferences = FlowSharedPreferences(sharedPreferences, Dispatchers.IO)
        flowPreferences = flowSharedPreferences.getBoolean("isPremium", false)
        preferenceStore = PreferenceHolder(flowPreferences)
    }

    /** Records a purchase that billing has just reported as purchased. */
    fun markPurchased() {
        // Sets the flag without any validation, and a later syncSubscription call can overwrite
        // it.
        flowPreferences.set(true)
    }

    suspend fun syncSubscription() {
        // This is a cold flow that emits exactly once, and collect runs it in the caller's
        // coroutine, so the call returns only after the preference is updated.
        flow<ResultState<SubscriptionState>> {
            when (val result = purchaseValidator.billingClient.getAllActivePurchases()) {
                is Result.Error -> emit(ResultState.Error(IllegalStateException("Error fetching purchases")))
                is Result.Success -> {
                    // Try acknowledging active purchases.
                    val isAcknowledged =
                        purchaseValidator.acknowledgeActivePurchases(result.data)

                    // If any purchase is acknowledged, then user is premium.
                    val isPremium = if (isAcknowledged)
                        SubscriptionState.ACKNOWLEDGED
                    else {
                        // Check whether any active purchase exists or not.
                        val active = result.data.any { purchase ->
                            purchase.purchaseState == PurchaseState.PURCHASED &&
                                    purchase.purchase.parsedJson.optBoolean("acknowledged", true)
                        }
                        if (active) SubscriptionState.ACTIVE else SubscriptionState.NONE
                    }
                    emit(ResultState.Success(isPremium))
                }
            }
        }.collect(
            CheckSubscriptionCollector(
                object: FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        // Writes only when the value differs, so a repeated sync with an unchanged
                        // result leaves the store untouched.
                        if (value != flowPreferences.get()) {
                            flowPreferences.set(value)
                        }
                    }
                }
            )
        )
    }
}
