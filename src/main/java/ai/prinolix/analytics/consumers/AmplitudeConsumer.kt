package ai.prinolix.analytics.consumers

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import android.app.Application
import android.content.Context
import com.amplitude.api.g
import com.amplitude.api.w
import org.json.JSONException
import org.json.JSONObject

class AmplitudeConsumer(context: Context) : AnalyticsConsumer {

    private val client: g

    init {
        // Look up or create the shared client for the default instance name
        val amplitudeClient = synchronized(com.amplitude.api.a::class.java) {
            val instanceName = w.d(null)
            val instances = com.amplitude.api.a.a
            var existing = instances[instanceName] as g?
            if (existing == null) {
                existing = g(instanceName)
                instances[instanceName] = existing
            }
            existing
        }
        // Client setup runs under the client's own lock.
        synchronized(amplitudeClient) {
            amplitudeClient.e(context)
        }
        // The context must be the Application itself; any other Context makes this cast throw.
        val application = context as Application
        if (!amplitudeClient.C && amplitudeClient.a("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(com.amplitude.api.b(amplitudeClient))
        }
        amplitudeClient.E = false
        client = amplitudeClient
    }

    override fun track(event: AnalyticsEvent) {
        timber.log.a.a_5.a("Event: ${event.name} argument ${event.bundle}")
        event.bundle?.let {
            // If JSONObject rejects any value, all properties are dropped and the event is still
            // sent, with no properties.
            var json: JSONObject? = JSONObject()
            for (key in it.keySet()) {
                try {
                    json!!.put(key, it.get(key))
                } catch (e: JSONException) {
                    json = null
                    break
                }
            }
            if (json != null) {
                client.f(event.name, json)
                return
            }
        }
        // Reached when the bundle is null or a value could not be converted.
        client.f(event.name, null)
    }
}
