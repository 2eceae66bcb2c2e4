/*
 * Creates a Google banner AdView sized for the full screen width and tracks its load through
 * statusFlow, onShown and onError. load() stores the view in instance right away, before any ad
 * has arrived. The inner listener later sets the status to Ready or Failed. If an onShown handler
 * is set, it receives the view and the status becomes Shown.
 */
package ai.prinolix.ads.providers.google

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.InstanceAd
import ai.prinolix.ads.errors.toIllegalStateException
import ai.prinolix.ads.types.google.GoogleBannerType
import kotlinx.coroutines.SupervisorJob
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class GoogleBannerAd(
    private val context: Context,
    val variant: GoogleBannerType
) : InstanceAd<AdView, GoogleBannerType>() {

    private val bannerListener = BannerAdListener()

    override fun provideConfig() = variant

    override fun show(activity: Activity) {
    }

    override fun load() {
        val adView = AdView(context).apply {
            adUnitId = variant.id
            adListener = bannerListener
            // The adViewSize getter reads this view's resources, so the size is computed from the
            // AdView being built.
            setAdSize(adViewSize)
        }

        // The Main dispatcher posts this call, so loadAd runs after load() has assigned instance
        // below. That ordering is what lets onAdLoaded read instance!! without it being null.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            adView.loadAd(AdRequest.Builder().build())
        }

        instance = adView
    }

    override fun loadAndShow(activity: Activity) {
        show(activity) {
            // The block given to show only forwards to onShown. The view itself is handed over
            // when the listener sees onAdLoaded.
            onShown?.invoke(this)
        }
    }

    // Anchored adaptive size for the full screen width, in dp.
    private val AdView.adViewSize: AdSize
        get() {
            val displayMetrics = resources.displayMetrics
            // Converts pixels to dp. For example, 1080 px at density 2.75 is 392.7, which rounds
            // to 393 dp.
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }

    private inner class BannerAdListener : AdListener() {
        override fun onAdLoaded() {
            statusFlow.value = AdStatus.Ready
            // With no onShown handler, the banner stays Ready in instance and the status does not
            // move to Shown.
            onShown?.let {
                it(instance!!)
                statusFlow.value = AdStatus.Shown
            }
        }
        override fun onAdFailedToLoad(error: LoadAdError) {
            val exception = error.toIllegalStateException()
            statusFlow.value = AdStatus.Failed(exception)
            onError?.invoke(exception)
        }
    }

    fun destroyAd() {
        // Does nothing while load() has not yet created a view.
        instance?.destroy()
    }
}
