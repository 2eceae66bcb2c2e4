/*
 * Logs each named event to Firebase Analytics and passes the event bundle as its parameters.
 */
package ai.prinolix.analytics.consumers

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class FirebaseConsumer(context: Context) : AnalyticsConsumer {

    private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun track(event: AnalyticsEvent) {
        Timber.d("Event: ${event.name} argument ${event.bundle}")
        // Events with a null name, such as EmptyEvent, are skipped because logEvent needs a name.
        event.name?.let {
            firebase.logEvent(it, event.bundle)
        }
    }
}
