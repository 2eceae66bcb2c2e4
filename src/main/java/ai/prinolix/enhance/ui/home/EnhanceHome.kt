/*
 * Lays out the home content: a premium banner at the top, the model list, and ads for non-premium
 * users. For them the banner is the native ad's placeholder and a banner ad sits at the bottom.
 * Premium users get the banner directly, with no ads. Selecting a model or pressing the premium
 * button only forwards to the callbacks.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.ui.components.EnhanceModelList
import ai.prinolix.photoeditor.framework.ui.components.ads.GoogleBannerAd
import ai.prinolix.photoeditor.framework.ui.components.ads.GoogleNativeAd
import ai.prinolix.photoeditor.framework.ui.components.buttons.TextButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.facefix.R

@Composable
fun EnhanceHomeContent(
    modifier: Modifier = Modifier,
    googleAds: GoogleAdsRegistry,
    models: List<EnhanceModel>,
    isPremium: Boolean,
    onSelected: (model: EnhanceModel) -> Unit,
    onPremium: () -> Unit
) {

    // The banner is held as a composable lambda so it can be drawn directly or passed to the
    // native ad as its content.
    val premiumBanner = @Composable {
        PremiumBanner(
            modifier = Modifier.padding(16.dp),
            isPremium = isPremium,
            onPremiumClick = onPremium
        )
    }

    // The 11 dp horizontal padding is added to the caller's modifier, so size and position still
    // come from the caller.
    Column(modifier = modifier.padding(horizontal = 11.dp)) {

        // Premium users see the banner directly, others get it inside the ad slot
        Box(modifier = Modifier.padding(top = 16.dp), contentAlignment = Alignment.TopCenter) {
            if (isPremium) {
                premiumBanner()
            } else {
                // The same banner lambda is handed over as the placeholder, so the ad slot and the
                // premium layout can show the same banner.
                GoogleNativeAd(ads = googleAds, placeholder = premiumBanner)
            }
        }

        // Weights 1 and 0.3 split the remaining height about 77/23 between the space above and
        // below the model list.
        Spacer(Modifier.weight(1f))

        EnhanceModelList(
            models = models, onClick = onSelected,
            unLocked = isPremium, onPremium = { onPremium() }
        )

        Spacer(Modifier.weight(0.3f))

        // For premium users this box is empty, so nothing is drawn below the 0.3 spacer.
        Box(contentAlignment = Alignment.TopCenter) {
            if (!isPremium) {
                GoogleBannerAd(googleAds = googleAds)
            }
        }
    }
}

/**
 * Draws the home banner image. isPremium alone decides whether the premium button is added, so one
 * banner serves both home layouts.
 */
@Composable
fun PremiumBanner(
    modifier: Modifier = Modifier,
    isPremium: Boolean,
    onPremiumClick: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // With no content description, accessibility services treat this image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.home_banner),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
            contentScale = ContentScale.Inside
        )
        // Only non-premium users see this button, placed over the image's bottom-end corner.
        if (!isPremium) {
            // A fixed 148 by 42 dp button, inset 16 dp from the corner, so it keeps its size on
            // any image.
            TextButton(
                modifier = Modifier
                    .padding(16.dp)
                    .size(148.dp, 42.dp)
                    .align(Alignment.BottomEnd),
                title = "Remove Ads",
                trailingIconRes = R.drawable.arrow_forward,
                startIconRes = R.drawable.arrow_forward,
                onClick = onPremiumClick
            )
        }
    }
}
