/*
 * Sends interstitial and rewarded ad events to AppsFlyer as an af_ad_view event and drops every
 * other event. The AppsFlyer instance is initialised when the field is created and started in
 * init, so it is running before any track call.
 */
package ai.prinolix.analytics.consumers

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AdEvent
import ai.prinolix.analytics.events.AnalyticsEvent
import android.content.Context
import com.appsflyer.AppsFlyerLib
import org.json.JSONException
import timber.log.Timber

class AppsFlyerConsumer(
    private val context: Context
) : AnalyticsConsumer {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, context)

    init {
        appsFlyer.start(context)
    }

    override fun track(event: AnalyticsEvent) {
        Timber.d("Event: ${event.name} argument ${event.bundle}")

        // Only the two ad event types map to an AdViewEvent, so any other event leaves adEvent
        // null and nothing is logged. For example, an InterstitialAdEvent with origin "Home"
        // becomes af_ad_view with ad_type "Interstitial" and af_ad_origin "Home". The original
        // event's status is not forwarded.
        val adEvent: AdEvent? = when (event) {
            is AnalyticsEvent.InterstitialAdEvent ->
                AdEvent.AdViewEvent(
                    adType = "Interstitial",
                    afAdOrigin = event.origin,
                )
            is AnalyticsEvent.EmptyEvent -> null
            is AnalyticsEvent.RewardedAdEvent ->
                AdEvent.AdViewEvent(
                    adType = "Rewarded",
                    afAdOrigin = event.origin,
                )
            else -> null
        }

        if (adEvent != null) {
            val bundle = adEvent.bundle
            // Copy the non-null bundle values into the event parameters
            val params: Map<String, Any>? = if (bundle != null) {
                try {
                    buildMap<String, Any> {
                        for (key in bundle.keySet()) {
                            val value = bundle.get(key)
                            // The map holds only non-null values, so null bundle entries are
                            // skipped, and a null adType leaves ad_type out of the params.
                            if (value != null) {
                                put(key, value)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            appsFlyer.logEvent(
                context,
                adEvent.name,
                params
            )
        }
    }
}
