/*
 * Invokes RatingCallback with a star count on a fully set-up activity and checks what follows.
 * Five stars start a market intent for the app's own package; fewer stars start nothing and show a
 * thank-you toast. In both cases the completion lambda runs once.
 */
package ai.prinolix.photoeditor.framework.utils

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class RatingCallbackTest {

    /**
     * setup() takes the activity through create, start and resume, so it can start activities and
     * show toasts.
     */
    private val app = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Counts calls to the trailing completion lambda.
     */
    private var done = 0
    private val rate = RatingCallback(object : AnalyticsConsumer {
        override fun track(event: AnalyticsEvent) {}
    }, app) { done++ }

    @Test
    fun fiveStarsOpenTheStore() {
        rate(5)
        // The intent's data is the market details uri built from this app's package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(1, done)
    }

    @Test
    fun fewerStarsThankForTheFeedback() {
        rate(3)
        // A null result means no activity was started.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        assertEquals(1, done)
    }
}
