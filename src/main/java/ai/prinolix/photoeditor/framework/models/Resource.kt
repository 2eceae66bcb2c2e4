package ai.prinolix.photoeditor.framework.models

sealed class Resource<out T> {
    data class Loading<T>(val data: T? = null) : Resource<T>()
    data class Valid<T>(val data: T) : Resource<T>()
    /**
     * The default message applies whenever no message is given, whatever the failure.
     */
    data class Invalid<T>(
        val message: String = "Permissions not granted for accessing media",
        val data: T? = null,
    ) : Resource<T>()
}

/**
 * Returns the [Resource.data] object if the [Resource] object is one
 * of the state [Resource.Valid], [Resource.Loading], or [Resource.Invalid].
 * @return value of the given resource object.
 */
fun <T> Resource<T>.getDataOrNull(): T? = when (this) {
    is Resource.Valid -> data
    is Resource.Invalid -> data
    is Resource.Loading -> data
}

/**
 * Facilitates a transformation of the [Resource.data] object of a given [Resource].
 *
 * @param transform Lambda expression which will be used for the transformation.
 * @return A new [Resource] object.
 */
fun <T, R> Resource<T>.mapResource(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Valid -> Resource.Valid(data = transform(data))
    is Resource.Invalid -> Resource.Invalid(message, data?.let(transform))
    is Resource.Loading -> Resource.Loading(data?.let(transform))
}
