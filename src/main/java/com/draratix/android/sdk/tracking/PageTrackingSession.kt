/*
 * Tracks how long a web page loads and how long it stays open, using four timers: page-load and
 * time-on-page, each with a foreground and a background side. setForeground switches each pair
 * between its sides, but only while pageLoaded or sessionActive is set. stopTracking stops the
 * page-load pair once and records a reason. sendTrackingEvent copies the elapsed seconds into a
 * shared map and sends it as JSON to a script call on the event controller's web view, launched in
 * the supplied scope.
 */
package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import com.draratix.android.sdk.analytics.JsEventController
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webtraffic.WebTrafficTimer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class PageTrackingSession(private val pageId: String,
                                   private val pageLoadForegroundTimer: WebTrafficTimer,
                                   private val pageLoadBackgroundTimer: WebTrafficTimer,
                                   private val timeOnPageForegroundTimer: WebTrafficTimer,
                                   private val timeOnPageBackgroundTimer: WebTrafficTimer,
                                   private val eventController: EventController,
                                   private val scope: CoroutineScope
): CoroutineScope {
    /**
     * Insertion-ordered map reused across sends; "reason" starts as "loaded" and is overwritten by
     * stopTracking.
     */
    private val trackingData = linkedMapOf<String, Any>(
        "reason" to "loaded"
    )
    var pageLoaded = false
    var sessionActive = false

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun sendTrackingEvent() {
        DraraTixLog.d(JSONObject(buildTrackingData()).toString())
        // The data is rebuilt inside the coroutine, so the sent values can be larger than the
        // logged ones if the timers are still running.
        launch {
            val trackingJson = JSONObject(buildTrackingData())
            (eventController as JsEventController).webView.evaluate("HYPREventController.sendWebTrafficTimeSpent('$pageId', '$trackingJson')")
        }
    }

    private fun switchTimers(foreground: Boolean, foregroundTimer: WebTrafficTimer, backgroundTimer: WebTrafficTimer) {
        if (foreground) {
            foregroundTimer.start()
            backgroundTimer.stop()
        } else {
            foregroundTimer.stop()
            backgroundTimer.start()
        }
    }

    fun stopTracking(reason: Int) {
        if (pageLoaded) {
            pageLoaded = false
            // buildTrackingData returns the shared map itself, so this write stays in every later
            // event.
            buildTrackingData()["reason"] = TrackingReason.fromCode(reason)
            pageLoadBackgroundTimer.stop()
            pageLoadForegroundTimer.stop()
        }
    }

    private fun buildTrackingData(): MutableMap<String, Any> {
        // Milliseconds become fractional seconds, for example 2500 ms gives 2.5.
        val pageLoadTimeForeground = pageLoadForegroundTimer.elapsedMillis() / 1000.0
        val pageLoadTimeBackground = pageLoadBackgroundTimer.elapsedMillis() / 1000.0
        trackingData["page_load_time"] = mapOf("foreground" to pageLoadTimeForeground, "background" to pageLoadTimeBackground)

        val timeOnPageForeground = timeOnPageForegroundTimer.elapsedMillis() / 1000.0
        val timeOnPageBackground = timeOnPageBackgroundTimer.elapsedMillis() / 1000.0
        trackingData["time_on_page"] = mapOf("foreground" to timeOnPageForeground, "background" to timeOnPageBackground)

        return trackingData
    }

    fun setForeground(foreground: Boolean) {
        if (pageLoaded) {
            switchTimers(foreground, pageLoadForegroundTimer, pageLoadBackgroundTimer)
        }

        if (sessionActive) {
            switchTimers(foreground, timeOnPageForegroundTimer, timeOnPageBackgroundTimer)
        }
    }


}
