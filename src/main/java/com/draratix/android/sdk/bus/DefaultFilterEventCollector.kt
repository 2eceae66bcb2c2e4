/*
 * Collects a shared flow of bus events in the given scope and passes to the listener only the
 * events meant for its placement. startCollecting launches the collection job, and stopCollecting
 * cancels it.
 */
package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class DefaultFilterEventCollector<T : BusEvent>(
    private val flow: SharedFlow<T>,
    private val scope: CoroutineScope
) :
    EventCollector<T>, CoroutineScope by scope {

    private var job: Job? = null

    override fun startCollecting(eventListener: EventListener<T>, placementName: String?) {
        // A shared flow never completes, so collection runs until the job is cancelled.
        job = launch {
            flow.collect(FilterEventEmitter(eventListener, placementName))
        }
    }

    override fun stopCollecting() {
        job?.cancel()
        // Clearing the field makes a second stopCollecting a no-op.
        job = null
    }

    private class FilterEventEmitter<T : BusEvent>(
        private val eventListener: EventListener<T>,
        private val placementName: String?
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A blank placement name means the event goes to all listeners. An event for " "
            // reaches every collector, while one for "home" reaches only a collector started with
            // "home". A null filter matches only blank names.
            if (value.placementName.isBlank() || value.placementName == placementName) {
                eventListener.onEvent(value)
            }
        }
    }
}
