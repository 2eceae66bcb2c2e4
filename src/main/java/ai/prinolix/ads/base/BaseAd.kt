/*
 * Holds an ad's loaded instance and a status flow that starts at UnInitialized. initialize moves
 * it to Initializing and calls the subclass's load; the guarded show runs a block on the instance
 * when Ready, marks it Shown, and reports other states to onError; showOrLoad picks show or
 * loadAndShow from the listener's status.
 */
package ai.prinolix.ads.base

import android.app.Activity
import ai.prinolix.ads.base.types.AdVariant
import ai.prinolix.ads.listeners.AdStatusProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The base class for all the Ad
 */
abstract class BaseAd<T, R : AdVariant> {
    var instance: T? = null
    /**
     * Public and mutable, so any code can move the state; status is the read-only view that show
     * and initialize read.
     */
    val statusFlow = MutableStateFlow<AdStatus>(AdStatus.UnInitialized)
    val status: StateFlow<AdStatus> = statusFlow.asStateFlow()
    var onError: ((Throwable) -> Unit)? = null
    var listener: AdStatusProvider? = null

    abstract fun loadAndShow(activity: Activity)

    abstract fun load()

    abstract fun show(activity: Activity)

    /**
     * Show the ad: runs the block with the loaded instance, or reports the current state to [onError]
     *
     */
    protected open fun show(activity: Activity, block: T.(Activity) -> Unit) {
        // Each branch returns only when onError is set; with onError null, every state except
        // Ready with a non-null instance falls through to the abstract show(activity).
        when (val value = status.value) {
            AdStatus.UnInitialized -> {
                onError?.also {
                    it(IllegalStateException("Ad is not initialized"))
                    return
                }
            }
            AdStatus.Initializing -> {
                onError?.also {
                    it(IllegalStateException("Ad is initializing"))
                    return
                }
            }
            AdStatus.Ready -> {
                val ad = instance
                if (ad != null) {
                    // Status becomes Shown right after posting, because runOnUiThread runs the
                    // block at once only when already on the UI thread and otherwise runs it
                    // later.
                    activity.runOnUiThread { block(ad, activity) }
                    statusFlow.value = AdStatus.Shown
                    return
                } else {
                    onError?.also {
                        it(IllegalStateException("Ad is ready but instance is null"))
                        return
                    }
                }
            }
            AdStatus.Shown -> {
                onError?.also {
                    it(IllegalStateException("Ad is shown"))
                    return
                }
            }
            is AdStatus.Failed -> {
                onError?.also {
                    it(value.error)
                    return
                }
            }
        }
        // nothing handled the current state
        show(activity)
    }

    abstract fun provideConfig(): R

    /**
     * Initialize the ad
     */
    fun initialize() {
        // A true listener status returns early, leaving status unchanged and skipping load.
        if (listener?.status == true) {
            return
        }
        // Example: a second initialize while Initializing, Ready, Shown or Failed throws, since
        // only UnInitialized may start loading.
        if (status.value !is AdStatus.UnInitialized) {
            throw IllegalStateException("Ad is already created")
        } else {
            statusFlow.value = AdStatus.Initializing
            load()
        }
    }

    fun showOrLoad(activity: Activity) {
        if (listener?.status == true) {
            show(activity)
        } else {
            loadAndShow(activity)
        }
    }
}
