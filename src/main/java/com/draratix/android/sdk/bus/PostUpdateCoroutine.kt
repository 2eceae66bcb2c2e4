/*
 * Parses one raw bus update with the bus's parser and emits the result into the events flow. When
 * parsing fails, it logs the details instead of emitting. invoke does the work on a fresh copy
 * built by create.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.utility.DraraTixLog
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PostUpdateCoroutine<T>(
    private val bus: Bus<T>,
    private val identifier: String,
    private val data: String,
    private val events: MutableSharedFlow<T>
) {

    fun create(): PostUpdateCoroutine<T> {
        return PostUpdateCoroutine(bus, identifier, data, events)
    }

    suspend fun invoke() {
        create().invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val parsedEvent = bus.parser(identifier, data)
        if (parsedEvent is BusEvent.ParseErrorEvent) {
            DraraTixLog.d("""
                Unknown parsing event:
                  identifier: $identifier
                  data:  $data
                  message:  ${parsedEvent.message}
              """)
        } else {
            // The unchecked cast is not checked at runtime, so a parser result that is not a T
            // only fails where a collector uses it.
            events.emit(parsedEvent as T)
        }
    }
}
