/*
 * Checks that AdsState remembers an attained rewarded ad for each variant. A fake
 * RewardedAdProvider counts its loadAd calls and exposes a status flow that the test emits into by
 * hand, so ad results arrive only when the test sends them. After each show, advanceUntilIdle on
 * the TestScope lets the coroutines it launched run before the asserts. The scope is cancelled at
 * the end.
 */
package ai.prinolix.enhance.ui.states.ads

import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.base.ParamAd
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.models.EnhanceImage
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceSampleImage
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider
import android.app.Activity
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class AdsStateTest {

    /**
     * Never delivers an ad through either callback. It only counts how often a load was asked for,
     * and results reach AdsState solely through status.
     */
    private class Provider : RewardedAdProvider {
        var loads = 0
        /**
         * A MutableSharedFlow built with no arguments has no replay, so an emission reaches only
         * collectors already subscribed. That is why show is idled before ATTAINED is emitted.
         */
        override val status = MutableSharedFlow<AttainLoopStatus>()
        override fun loadAd(scope: CoroutineScope, onParamAd: (ParamAd<*, *, Boolean>) -> Unit, onCallbackAd: (CallbackAd<*, *>) -> Unit) {
            loads++
        }
    }

    /**
     * Variants differ in id, name and title. The name "v1" or "v2" is what the key lambda below
     * reads.
     */
    private fun variant(id: Int) = EnhanceVariant(id = id, name = "v$id", title = "V$id")

    @Test
    fun attainedIsRememberedPerVariant() {
        val model = EnhanceModel("", EnhanceSampleImage("", ""), emptyList(), 1, EnhanceImage("", "", ""), "m", "M", emptyList())
        val provider = Provider()
        val analytics = object : AnalyticsConsumer { override fun track(event: AnalyticsEvent) {} }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The trailing lambda builds a key from the model's and variant's names. Variant 1 ends in
        // "_v1" and variant 2 in "_v2", so each variant gets its own key, and that is why the
        // second variant needs a fresh ad.
        val state = AdsState(activity, model, provider, analytics) { m, v -> "${m.name}_${v?.name}" }
        val scope = TestScope()

        state.show(scope, variant(1))
        scope.advanceUntilIdle()
        // Emitted from a launched coroutine because emit on a bufferless shared flow suspends
        // until the subscribers take the value. The following advanceUntilIdle lets AdsState
        // react.
        scope.launch { provider.status.emit(AttainLoopStatus.ATTAINED) }
        scope.advanceUntilIdle()
        // The first show caused exactly one loadAd.
        assertEquals(1, provider.loads)

        // The rewarded variant is attained again without another ad; another variant loads one.
        state.show(scope, variant(1))
        scope.advanceUntilIdle()
        // A variant already attained reports ATTAINED at once, without calling loadAd again.
        assertEquals(AttainLoopStatus.ATTAINED, state.loopStatus.value)
        assertEquals(1, provider.loads)
        state.show(scope, variant(2))
        scope.advanceUntilIdle()
        // A variant not yet attained starts with a null status and triggers a second load.
        assertNull(state.loopStatus.value)
        assertEquals(2, provider.loads)
        // Cancelling stops the collectors AdsState launched in this scope, so they do not outlive
        // the test.
        scope.cancel()
    }
}
