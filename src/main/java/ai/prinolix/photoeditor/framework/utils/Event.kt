package ai.prinolix.photoeditor.framework.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 *
 * @param content The data to be exposed.
 */
class Event<T>(
    private val content: T,
) {

    /**
     * Once true, getContent returns null for every later caller.
     */
    var hasBeenHandled = false

    /**
     * Hands out the content once only, so a re-observed LiveData does not replay the event.
     */
    fun getContent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
