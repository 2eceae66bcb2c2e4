/*
 * A result either carries data or carries a billing response code with a message.
 */
package ai.prinolix.payments.models

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val code: BillingResponseCode, val message: String) : Result<T>()
}
