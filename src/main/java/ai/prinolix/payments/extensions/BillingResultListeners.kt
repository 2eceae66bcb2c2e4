/*
 * Bridges billing-library callbacks to coroutines. Each listener holds the CancellableContinuation
 * of a suspended caller and resumes it from the callback. When result.isSuccess holds it resumes
 * with the result; otherwise it resumes with a PaymentException built from the BillingResult, so
 * the failure is thrown where the caller suspended.
 */
package ai.prinolix.payments.extensions

import ai.prinolix.payments.exceptions.PaymentException
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [cont] with the SKU details, or with a [PaymentException] when the query failed. */
class SkuDetailsResultListener(
    private val cont: CancellableContinuation<List<SkuDetails>>
) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(result: BillingResult, list: MutableList<SkuDetails>?) {
        // A successful query with a null list resumes with an empty list, so the caller never
        // receives null.
        if (result.isSuccess) cont.resume(list.orEmpty())
        else cont.resumeWithException(PaymentException(result))
    }
}

/** Resumes [cont] once the purchase is acknowledged, or with a [PaymentException]. */
class AcknowledgeResultListener(
    private val cont: CancellableContinuation<Unit>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.isSuccess) cont.resume(Unit)
        else cont.resumeWithException(PaymentException(result))
    }
}
