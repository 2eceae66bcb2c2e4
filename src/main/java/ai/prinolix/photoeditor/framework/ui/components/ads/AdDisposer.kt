/*
 * Ends a Compose DisposableEffect by destroying the native ad held in shared state.
 */
package ai.prinolix.photoeditor.framework.ui.components.ads

import ai.prinolix.ads.providers.google.GoogleNativeAd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class AdDisposer(private val adState: MutableState<GoogleNativeAd?>) : DisposableEffectResult {
    override fun dispose() {
        // A null state skips destruction.
        adState.value?.destroyAd()
    }
}
