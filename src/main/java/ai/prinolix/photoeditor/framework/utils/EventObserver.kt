package ai.prinolix.photoeditor.framework.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content
 * has already been handled.
 *
 * [callback] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(
    private val callback: (T) -> Unit,
) : Observer<Event<T>> {

    /**
     * Null events and already handled events are ignored.
     */
    override fun onChanged(event: Event<T>) {
        // The callback is also skipped when the content itself is null.
        event?.getContent()?.let(callback)
    }

}
