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
