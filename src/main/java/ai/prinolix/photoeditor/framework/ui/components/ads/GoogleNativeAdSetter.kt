/*
 * A callback that writes each delivered GoogleNativeAd into Compose state, replacing any previous
 * one so readers recompose.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import ai.prinolix.ads.providers.google.GoogleNativeAd

import androidx.compose.runtime.MutableState

class GoogleNativeAdSetter(private val state: MutableState<GoogleNativeAd?>) : (GoogleNativeAd) -> Unit {
    override fun invoke(nativeAd: GoogleNativeAd) { state.value = nativeAd }
}
