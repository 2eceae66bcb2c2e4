package ai.prinolix.photoeditor.framework.models

/**
 * A value-holder data class which is supposed to communicate
 * result state of a certain process.
 */
sealed interface ResultState<out T> {

    /**
     * Default unspecified state.
     */
    object Idle : ResultState<Nothing>

    /**
     * A success state holding the [data].
     */
    data class Success<T>(val data: T) : ResultState<T>

    /**
     * An error state, collecting [throwable] error.
     */
    data class Error(val throwable: Throwable) : ResultState<Nothing>
}
