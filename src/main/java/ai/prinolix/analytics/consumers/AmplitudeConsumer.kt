package ai.prinolix.analytics.consumers

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class AmplitudeConsumer(context: Context) : AnalyticsConsumer {

    // The shared client of the default instance. No API key is passed, so Amplitude does not
    // start and foreground tracking stays off.
    // The context must be the Application itself; any other Context makes this cast throw.
    private val client: AmplitudeClient = Amplitude.getInstance()
        .initialize(context, null)
        .enableForegroundTracking(context as Application)

    override fun track(event: AnalyticsEvent) {
        Timber.d("Event: ${event.name} argument ${event.bundle}")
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
                client.logEvent(event.name, json)
                return
            }
        }
        // Reached when the bundle is null or a value could not be converted.
        client.logEvent(event.name, null)
    }
}
