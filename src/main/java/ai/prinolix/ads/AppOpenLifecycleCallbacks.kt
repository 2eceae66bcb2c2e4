package ai.prinolix.ads

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.providers.google.GoogleAppOpenAd
import ai.prinolix.ads.types.google.GoogleAppOpenType

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.android.gms.ads.appopen.AppOpenAd

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Activity life-cycle callbacks for a given application, which listen to the status of the
 * cached app-open ad of type [GoogleAppOpenType].
 *
 * On the first resume, once [AdStatus] becomes [AdStatus.Ready], the ad is shown with
 * [ShowAppOpenAdAction] set as its completion callback. On a later resume the callbacks
 * unregister themselves.
 */
internal class AppOpenLifecycleCallbacks(
    private val resumeFlag: Ref.BooleanRef,
    private val application: Application,
    private val scope: CoroutineScope,
    private val cache: CachedAd<GoogleAppOpenAd,
            AppOpenAd,
            GoogleAppOpenType>
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // resumeFlag is held outside this object. The first resume sets it and starts watching the
        // status. Any later resume unregisters these callbacks.
        if (resumeFlag.element) {
            application.unregisterActivityLifecycleCallbacks(this)
        } else {
            resumeFlag.element = true
            // Collection lives in scope, so cancelling scope stops the wait for Ready.
            scope.launch {
                // UnInitialized, Initializing and Shown keep it waiting. Failed or Ready cancel
                // this launched job, so the ad is shown at most once.
                cache.status.collect { status ->
                    if (status is AdStatus.UnInitialized || status is AdStatus.Initializing || status is AdStatus.Shown) return@collect
                    else if (status is AdStatus.Failed) cancel()
                    else if (status is AdStatus.Ready) {
                        // Set before showOrLoad so the callback is in place when the ad completes.
                        cache.onShown = ShowAppOpenAdAction(activity)
                        cache.showOrLoad(activity)
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Only resume events matter here.
     */
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
