/*
 * Combines two results: transform runs only if both succeed, and if both fail the receiver's error
 * is kept, so the first failure wins.
 */
package ai.prinolix.payments.models

inline fun <T, R, O> Result<T>.zip(
    resource: Result<R>,
    transform: (T, R) -> O
): Result<O> = when (this) {
    is Result.Success ->
        when (resource) {
            is Result.Success -> Result.Success(transform(this.data, resource.data))
            is Result.Error -> Result.Error(resource.code, resource.message)
        }

    is Result.Error -> Result.Error(this.code, this.message)
}
