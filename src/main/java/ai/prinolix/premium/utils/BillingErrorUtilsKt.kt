package ai.prinolix.premium.utils

import ai.prinolix.payments.models.Result

/**
 * Maps each billing error code to an IllegalStateException. The when has no else branch, so every
 * new ErrorCode value needs its own branch here.
 */
fun Result.Error<*>.toException() =
    when (code) {
        ai.prinolix.payments.models.ErrorCode.`FEATURE NOT SUPPORTED` -> IllegalStateException("Feature not supported")
        ai.prinolix.payments.models.ErrorCode.`SERVICE DISCONNECTED` -> IllegalStateException("Service disconnected")
        // OK is not an error, so error() throws right here instead of returning an exception.
        ai.prinolix.payments.models.ErrorCode.OK -> error("OK found in error")
        ai.prinolix.payments.models.ErrorCode.`USER CANCELED` -> IllegalStateException("Payment flow canceled by User")
        ai.prinolix.payments.models.ErrorCode.`SERVICE UNAVAILABLE` -> IllegalStateException("Service unavailable")
        ai.prinolix.payments.models.ErrorCode.`BILLING UNAVAILABLE` -> IllegalStateException("Billing unavailable")
        ai.prinolix.payments.models.ErrorCode.`ITEM UNAVAILABLE` -> IllegalStateException("Item unavailable")
        ai.prinolix.payments.models.ErrorCode.`DEVELOPER ERROR` -> IllegalStateException("Developer error")
        ai.prinolix.payments.models.ErrorCode.ERROR -> IllegalStateException("Unknown Error")
        ai.prinolix.payments.models.ErrorCode.`ITEM ALREADY OWNED` -> IllegalStateException("Item already owned")
        ai.prinolix.payments.models.ErrorCode.`ITEM NOT OWNED` -> IllegalStateException("Item not owned")
        ai.prinolix.payments.models.ErrorCode.`SERVICE TIMEOUT` -> IllegalStateException("Service timeout")
    }
