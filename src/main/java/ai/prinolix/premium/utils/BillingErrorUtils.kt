package ai.prinolix.premium.utils

import ai.prinolix.payments.models.Result

/**
 * Maps each billing error code to an IllegalStateException. The when has no else branch, so every
 * new ErrorCode value needs its own branch here.
 */
fun Result.Error<*>.toException() =
    when (code) {
        ai.prinolix.payments.models.BillingResponseCode.FEATURE_NOT_SUPPORTED -> IllegalStateException("Feature not supported")
        ai.prinolix.payments.models.BillingResponseCode.SERVICE_DISCONNECTED -> IllegalStateException("Service disconnected")
        // OK is not an error, so error() throws right here instead of returning an exception.
        ai.prinolix.payments.models.BillingResponseCode.OK -> error("OK found in error")
        ai.prinolix.payments.models.BillingResponseCode.USER_CANCELED -> IllegalStateException("Payment flow canceled by User")
        ai.prinolix.payments.models.BillingResponseCode.SERVICE_UNAVAILABLE -> IllegalStateException("Service unavailable")
        ai.prinolix.payments.models.BillingResponseCode.BILLING_UNAVAILABLE -> IllegalStateException("Billing unavailable")
        ai.prinolix.payments.models.BillingResponseCode.ITEM_UNAVAILABLE -> IllegalStateException("Item unavailable")
        ai.prinolix.payments.models.BillingResponseCode.DEVELOPER_ERROR -> IllegalStateException("Developer error")
        ai.prinolix.payments.models.BillingResponseCode.ERROR -> IllegalStateException("Unknown Error")
        ai.prinolix.payments.models.BillingResponseCode.ITEM_ALREADY_OWNED -> IllegalStateException("Item already owned")
        ai.prinolix.payments.models.BillingResponseCode.ITEM_NOT_OWNED -> IllegalStateException("Item not owned")
        ai.prinolix.payments.models.BillingResponseCode.SERVICE_TIMEOUT -> IllegalStateException("Service timeout")
    }
