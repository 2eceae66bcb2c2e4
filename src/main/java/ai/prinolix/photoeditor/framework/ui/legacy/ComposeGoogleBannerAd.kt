/*
 * Lets XML layouts host a Compose banner ad inside the app theme. The ad registry lives in Compose
 * state, so the view first draws an empty full-width box and shows the banner once code assigns
 * the registry.
 */
package ai.prinolix.photoeditor.framework.ui.legacy

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.photoeditor.framework.ui.components.ads.GoogleBannerAd
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

class ComposeGoogleBannerAd(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    private val googleAdsState = mutableStateOf<GoogleAdsRegistry?>(null)
    var googleAds: GoogleAdsRegistry? by googleAdsState

    @Composable
    override fun Content() {
        ThemeWrapper {
            Box(Modifier.fillMaxWidth()) {
                // Reads the state-backed property, so this block runs again whenever googleAds is
                // reassigned; null shows nothing.
                googleAds?.let { googleAds ->
                    GoogleBannerAd(googleAds = googleAds)
                }
            }
        }
    }
}
