/*
 * A callback that overwrites the wrapped Compose state with each NativeAd it receives, so readers
 * recompose.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import androidx.compose.runtime.MutableState

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdSetter(private val state: MutableState<NativeAd?>) : (NativeAd) -> Unit {
    override fun invoke(nativeAd: NativeAd) { state.value = nativeAd }
}
