/*
 * Loads a Google native ad through an AdLoader, with video set to start muted. A loaded ad goes to
 * a GoogleNativeAdLoadedListener built with this object. Load failures go to the inner AdListener,
 * which sets the status to Failed and calls onError. Unlike the banner and interstitial ads, the
 * request is made directly on the calling thread, without launching a coroutine.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.InstanceAd
import ai.prinolix.ads.errors.toIllegalStateException
import ai.prinolix.ads.types.google.GoogleNativeType
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class GoogleNativeAd(
    private val context: Context,
    val variant: GoogleNativeType,
) : InstanceAd<NativeAd, GoogleNativeType>() {

    private val adListener = NativeAdListener()
    /**
     * Reads the companion's options, which are built on first use by any GoogleNativeAd and then
     * shared by every instance.
     */
    private val adOptions: NativeAdOptions = nativeAdOptionsLazy

    override fun provideConfig() = variant

    override fun show(activity: Activity) {
    }

    override fun load() {
        // A new AdLoader is built on each call, so calling load() repeatedly sends a fresh request
        // each time.
        AdLoader.Builder(context, variant.id)
            .forNativeAd(GoogleNativeAdLoadedListener(this))
            .withAdListener(adListener)
            .withNativeAdOptions(adOptions)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun loadAndShow(activity: Activity) {
        show(activity) {
            onShown?.invoke(this)
        }
    }

    fun destroyAd() {
        // Nothing in this class assigns instance, so destroyAd does nothing until the ad has been
        // stored elsewhere.
        instance?.destroy()
    }

    private inner class NativeAdListener : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            val exception = error.toIllegalStateException()
            statusFlow.value = AdStatus.Failed(exception)
            onError?.invoke(exception)
        }
    }

    companion object {
        /**
         * This is built the first time nativeAdOptionsLazy is initialized, since those options
         * read it.
         */
        private val videoOptions by lazy {
            VideoOptions.Builder()
                .setStartMuted(true)
                .build()
        }

        private val nativeAdOptionsLazy by lazy {
            NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
        }
    }
}
