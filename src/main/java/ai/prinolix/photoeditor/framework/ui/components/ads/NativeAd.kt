/*
 * Shows a native ad by chaining three states. The DisposableEffect takes a cached ad from the
 * registry's native pool; its onShown stores a GoogleNativeAd, whose own onShown stores the
 * NativeAd. Each stored value re-keys the next LaunchedEffect, which calls showOrLoad with the
 * current activity. Once a NativeAd is held, an AndroidView from NativeAdViewFactory binds its
 * assets to the layout's views and registers them with setNativeAd; until then the placeholder is
 * drawn.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.ads.base.cache.CachedAd
import ai.prinolix.ads.base.cache.getOrCreateCachedAd
import ai.prinolix.ads.listeners.withListener
import ai.prinolix.ads.providers.google.GoogleNativeAd
import ai.prinolix.ads.types.google.GoogleNativeType

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.facefix.R

/**
 * GoogleNativeAd composable is use to show google native ads.
 *
 * @param modifier modifier used with the composable to apply size layout, drawing, gesture and
 * accessibility modifications.
 * @param ads is an instance of google native ads registry.
 * @param placeholder composable displayed instead of ads.
 */
@Composable
fun GoogleNativeAd(
    modifier: Modifier = Modifier,
    ads: GoogleAdsRegistry,
    placeholder: @Composable () -> Unit
) {
    // Reference of current context, activity and lifecycle.
    val context = LocalContext.current
    // Key of the effect below, so a new lifecycle owner destroys the current ad and creates a
    // fresh cached ad.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // May be null; nothing is shown or loaded until an activity is found.
    val activity = context.findActivity()

    // Native ad state.
    val nativeAdState = remember { mutableStateOf<NativeAd?>(null) }

    // Google native ad state.
    val googleNativeAdState = remember { mutableStateOf<GoogleNativeAd?>(null) }

    // CachedAd google native ad state.
    val cachedAdState = remember {
        // Kept in state so the LaunchedEffect keyed on it runs again once the cached ad is set.
        mutableStateOf<CachedAd<GoogleNativeAd, NativeAd, GoogleNativeType>?>(null)
    }

    // Show the placeholder in inspection mode.
    if (LocalInspectionMode.current) {
        placeholder()
        // Returning before the effects means previews never request an ad.
        return
    }

    // Create native ad,
    // add listener to keep ads state updated,
    // and dispose ads when all references destroys the state.
    DisposableEffect(lifecycle) {
        // Describes the ad to fetch; its context is the registry's, not this composable's
        // LocalContext.
        val cachedGoogleAdArgs = GoogleNativeAd(ads.context, GoogleNativeType.DEFAULT)
        val cachedAd = getOrCreateCachedAd(cachedGoogleAdArgs, ads.nativeAdCachePool)
        // Attached before the cached ad goes into state, so the registry's listener is in place
        // before any effect can load the ad.
        cachedAd.withListener(ads.listener)
        // Storing the shown GoogleNativeAd re-keys the second LaunchedEffect, which then attaches
        // the NativeAd callback.
        cachedAd.onShown = GoogleNativeAdSetter(googleNativeAdState)
        // Written inside the effect, so the load effect keyed on it first sees the value on the
        // next recomposition.
        cachedAdState.value = cachedAd
        // Runs when the lifecycle key changes or this leaves composition, and destroys only the ad
        // already held in state.
        AdDisposer(googleNativeAdState)
    }

    // Show or load the cached ad when an activity is available.
    LaunchedEffect(activity, cachedAdState.value) {
        // With no activity the effect ends without loading and runs again when the activity
        // changes.
        if (activity != null) {
            // Through the onShown set above, showing this ad leads to googleNativeAdState being
            // filled.
            cachedAdState.value?.showOrLoad(activity)
        }
    }

    // Show or load the google native ad when an activity is available.
    LaunchedEffect(activity, googleNativeAdState.value) {
        // Add callback once ad is shown.
        googleNativeAdState.value?.onShown = NativeAdSetter(nativeAdState)
        // Load or show native ad.
        if (activity != null) googleNativeAdState.value?.showOrLoad(activity)
    }

    // The caller's modifier goes on the Box, so it sizes both the placeholder and the ad view.
    Box(modifier = modifier) {
        // The placeholder stays until a NativeAd has been delivered through NativeAdSetter.
        if (nativeAdState.value != null) {
            // The factory runs once; update runs after it and again whenever nativeAdState
            // changes, since it reads that state. setNativeAd comes last, after every asset view
            // is assigned, so the ad view registers the final set.
            AndroidView(
                factory = NativeAdViewFactory,
                update = { adView: NativeAdView ->
                    val ad = nativeAdState.value!!

                    adView.mediaView = adView.findViewById(R.id.mediaView)

                    adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
                        ?.apply { text = ad.headline }

                    adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.apply {
                        // INVISIBLE rather than GONE keeps the view's space, so a missing asset
                        // leaves the layout in place.
                        visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
                        // Text is set only on a visible button, so a hidden one keeps whatever
                        // text it had before.
                        if (visibility != View.INVISIBLE) text = ad.callToAction
                    }

                    adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)?.apply {
                        // Like the other optional views, this one is skipped entirely when the
                        // layout has no view with that id, because of the ?.apply.
                        visibility = if (ad.icon == null) View.INVISIBLE else View.VISIBLE
                        // The icon is read only when it is non-null, which the visibility check
                        // just confirmed.
                        if (visibility != View.INVISIBLE) setImageDrawable(ad.icon!!.drawable)
                    }

                    adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)?.apply {
                        visibility = if (ad.starRating == null) View.INVISIBLE else View.VISIBLE
                        // starRating is a nullable Double; toFloat fits it to RatingBar.rating, so
                        // 4.5 becomes 4.5f.
                        if (visibility != View.INVISIBLE) rating = ad.starRating!!.toFloat()
                    }

                    adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)?.apply {
                        visibility = if (ad.advertiser == null) View.INVISIBLE else View.VISIBLE
                        // The advertiser follows the same hide-or-fill rule as the call to action
                        // and the icon.
                        if (visibility != View.INVISIBLE) text = ad.advertiser
                    }

                    adView.setNativeAd(ad)
                }
            )
        } else placeholder()
    }
}
