package com.draratix.android.sdk.bus

import com.draratix.android.sdk.core.js.JsBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Bus whose events are parsed with [parser] and handed out per placement.
 */
internal class Bus<T>(
    private val identifier: String,
    val parser: (String, String) -> BusEvent,
    jsEngine: JsBridge,
    scope: CoroutineScope
) : CoroutineScope by scope {

    /**
     * Evaluated once, on first getItem. If evaluate throws, the next access retries. A non-String
     * result throws ClassCastException.
     */
    private val lazyValue by lazy(JsEngineStringLookup(jsEngine, identifier))

    /**
     * The string the JS engine evaluates for [identifier], looked up once on first access.
     */
    fun getItem() = lazyValue

    /**
     * Entries are never removed, so each placement keeps its flow for the life of the bus.
     */
    private val placementFlows = mutableMapOf<String, SharedFlow<T>>()

    /**
     * Flow of events of type [T] for the given placement, created on first request
     */
    fun getPlacementFlow(placementName: String): SharedFlow<T> {
        // The same name always returns the same flow. It has no replay, so subscribers see only
        // events emitted after they subscribe.
        return placementFlows.getOrPut(placementName, { MutableSharedFlow() })
    }

    private class JsEngineStringLookup(private val jsEngine: JsBridge, private val identifier: String) : () -> String {
        override fun invoke(): String {
            return jsEngine.evaluate(identifier) as String
        }
    }

}
