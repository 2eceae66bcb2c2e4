/*
 * Checks that CompositeAnalyticsConsumer hands a tracked event to every consumer it wraps, in the
 * order they were passed to its constructor. Each fake consumer appends "name:eventName" to one
 * shared list, so the list records both which consumers saw the event and in what order.
 */
package ai.prinolix.analytics

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CompositeAnalyticsConsumerTest {

    @Test
    fun eachEventReachesAllThreeConsumers() {
        val seen = mutableListOf<String>()
        fun consumer(name: String) = object : AnalyticsConsumer {
            override fun track(event: AnalyticsEvent) { seen += "$name:${event.name}" }
        }
        CompositeAnalyticsConsumer(consumer("firebase"), consumer("amplitude"), consumer("appsflyer"))
            .track(AnalyticsEvent.RewardedAdEvent("opened", "enhance"))
        assertEquals(listOf("firebase:RewardedAd", "amplitude:RewardedAd", "appsflyer:RewardedAd"), seen)
    }
}
