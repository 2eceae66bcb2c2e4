/*
 * Turns a billing failure into an exception with a short fixed message, reading nothing from the
 * error but its code. The when is an expression whose branches are all IllegalStateException; the
 * OK branch's error() has type Nothing, so it fits without changing that type.
 */
package ai.prinolix.premium.utils

import ai.prinolix.payments.models.BillingResponseCode
import ai.prinolix.payments.models.Result

/**
 * Maps each billing error code to an IllegalStateException. The when has no else branch, so every
 * new BillingResponseCode value needs its own branch here.
 */
fun Result.Error<*>.toException() =
    when (code) {
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> IllegalStateException("Feature not supported")
        BillingResponseCode.SERVICE_DISCONNECTED -> IllegalStateException("Service disconnected")
        // OK is not an error, so error() throws right here instead of returning an exception.
        BillingResponseCode.OK -> error("OK found in error")
        // A user cancel becomes an exception like every other code, so callers can only tell it
        // apart by its message, not by its type.
        BillingResponseCode.USER_CANCELED -> IllegalStateException("Payment flow canceled by User")
        BillingResponseCode.SERVICE_UNAVAILABLE -> IllegalStateException("Service unavailable")
        BillingResponseCode.BILLING_UNAVAILABLE -> IllegalStateException("Billing unavailable")
        BillingResponseCode.ITEM_UNAVAILABLE -> IllegalStateException("Item unavailable")
        BillingResponseCode.DEVELOPER_ERROR -> IllegalStateException("Developer error")
        BillingResponseCode.ERROR -> IllegalStateException("Unknown Error")
        BillingResponseCode.ITEM_ALREADY_OWNED -> IllegalStateException("Item already owned")
        BillingResponseCode.ITEM_NOT_OWNED -> IllegalStateException("Item not owned")
        BillingResponseCode.SERVICE_TIMEOUT -> IllegalStateException("Service timeout")
    }
