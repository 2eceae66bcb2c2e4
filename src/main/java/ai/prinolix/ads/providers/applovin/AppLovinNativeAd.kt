/*
 * Loads an AppLovin MAX native ad for the configured variant into a view built from the app's
 * custom layout. load() creates a loader for the variant id and attaches the listener, then loads
 * into the prebuilt adView. Load failures reach observers through statusFlow.
 */
package ai.prinolix.ads.providers.applovin

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.InstanceAd
import ai.prinolix.ads.types.applovin.AppLovinNativeType
import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.mirator.facefix.R

class AppLovinNativeAd(
    private val activity: Activity,
    private val variant: AppLovinNativeType
): InstanceAd<MaxNativeAdView, AppLovinNativeType>() {

    override fun provideConfig() = variant

    private var nativeAdLoader: MaxNativeAdLoader? = null
    var loadedAd: MaxAd? = null

    /**
     * The view is built once per instance, binding layout ids to the title, advertiser, icon,
     * media, options and call-to-action slots. Every load call reuses this same view.
     */
    private val adView = run {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.native_custom_ad_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        MaxNativeAdView(binder, activity)
    }

    private val nativeAdListener = object: MaxNativeAdListener() {

        override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd?) {
        }

        override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
            super.onNativeAdLoadFailed(adUnitId, error)
            // The MaxError message is wrapped in an IllegalStateException. If error is null, the
            // exception's message is null.
            statusFlow.value = AdStatus.Failed(IllegalStateException(error?.message))
        }
    }

    override fun show(activity: Activity) { }

    override fun load() {
        // Each call replaces any earlier loader with a new one for variant.id. The listener is
        // attached before loadAd so that the load callbacks reach it.
        nativeAdLoader = MaxNativeAdLoader(variant.id, activity).also {
            it.setNativeAdListener(nativeAdListener)
        }
        nativeAdLoader?.loadAd(adView)
    }

    override fun loadAndShow(activity: Activity) {
        // onShown runs only if it is set.
        show(activity) {
            onShown?.invoke(this)
        }
    }

}
