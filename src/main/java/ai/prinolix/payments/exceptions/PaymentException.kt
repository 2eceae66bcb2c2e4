package ai.prinolix.payments.exceptions

import ai.prinolix.payments.models.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * A failed billing operation, carrying its [code] and [message].
 */
class PaymentException(
    override val message: String,
    val code: BillingResponseCode,
) : Exception(message) {

    /** Takes the code and debug message of a failed [BillingResult]; an unknown code maps to ERROR. */
    constructor(result: BillingResult) : this(
        result.debugMessage,
        BillingResponseCode.codesByValue[result.responseCode] ?: BillingResponseCode.ERROR
    )
}
