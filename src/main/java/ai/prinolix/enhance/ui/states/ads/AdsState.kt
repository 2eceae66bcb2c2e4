/*
 * Shows a rewarded ad for an enhance variant and exposes its outcome as an observable loop status.
 * Each show call clears the status and returns at once if this variant was already attained.
 * Otherwise it launches one coroutine that tracks an "opened" event and collects the ad's status
 * flow through RewardStatusCollector. A second coroutine waits, then loads and shows the ad with
 * its error and dismiss callbacks wrapped by named trackers.
 */
package ai.prinolix.enhance.ui.states.ads

import ai.prinolix.ads.base.cache.createMutableStateOf
import ai.prinolix.ads.analytics.AdDismissTracker
import ai.prinolix.ads.analytics.AdFailureTracker
import ai.prinolix.ads.analytics.AdNamedDismissTracker
import ai.prinolix.ads.analytics.AdNamedFailureTracker
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider
import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdsState(
    val activity: Activity,
    val model: EnhanceModel,
    val ad: RewardedAdProvider,
    val analytics: AnalyticsConsumer,
    val nameProvider: (EnhanceModel, EnhanceVariant?) -> String
) {
    /**
     * Holds the status-collecting coroutine so both the collector and the load-failure path can
     * cancel it; each show call that gets past the attained check overwrites it.
     */
    var job: Job? = null
    /**
     * Keeps the last status per variant, with null a valid key; show reads only ATTAINED from it,
     * to skip showing the ad again.
     */
    val statuses = mutableMapOf<EnhanceVariant?, AttainLoopStatus>()
    val loopStatus = createMutableStateOf<AttainLoopStatus?>(null)

    /**
     * True once the status is ATTAINED or FAILED; null or any other status counts as unresolved.
     */
    val isResolved: Boolean
        get() = loopStatus.value.let {
            it == AttainLoopStatus.ATTAINED || it == AttainLoopStatus.FAILED
        }

    fun show(
        scope: CoroutineScope,
        variant: EnhanceVariant?
    ) {
        loopStatus.value = null      // Initialize with null

        if (statuses[variant] == AttainLoopStatus.ATTAINED) {
            loopStatus.value = AttainLoopStatus.ATTAINED
            return
        }

        // Collect event
        job = scope.launch {
            val nameEvent = nameProvider(model, variant)
            val event = AnalyticsEvent.RewardedAdEvent("opened", nameEvent)
            analytics.track(event)
            ad.status.collect(RewardStatusCollector(this@AdsState, variant))
        }

        // Load the reward ads
        scope.launch {
            delay(700)
            try {
                ad.loadAd(
                    scope,
                    onParamAd = { param ->
                        val nameEvent = nameProvider(model, variant)
                        param.onError = AdNamedFailureTracker(analytics, nameEvent, param.onError)
                        param.onParam = AdNamedDismissTracker(analytics, nameEvent, param.onParam)
                        param.showOrLoad(activity)
                    },
                    onCallbackAd = { callback ->
                        val nameEvent = nameProvider(model, variant)
                        callback.onError = AdFailureTracker(analytics, nameEvent, callback.onError)
                        callback.onComplete = AdDismissTracker(analytics, nameEvent, callback.onComplete)
                        callback.showOrLoad(activity = activity)
                    }
                )
            } catch (error: IllegalStateException) {
                //Handle exception
                FirebaseCrashlytics.getInstance().recordException(error)
                // Stops the status collection when loading throws, so no later status reaches
                // loopStatus.
                job?.cancel()
            }
        }
    }
}
