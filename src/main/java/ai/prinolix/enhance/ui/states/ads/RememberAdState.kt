/*
 * Gives composables an AdsState that survives recomposition. The enhance screen calls it twice,
 * once for each ad it gates.
 */
package ai.prinolix.enhance.ui.states.ads

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Remembers the rewarded-ad state of one model, so its statuses per variant survive
 * recomposition; another activity, model or provider starts a new state.
 */
@Composable
internal fun rememberAdState(
    activity: Activity,
    model: EnhanceModel,
    ad: RewardedAdProvider,
    analytics: AnalyticsConsumer,
    nameProvider: (EnhanceModel, EnhanceVariant?) -> String
): AdsState = remember(activity, model, ad) {
    // analytics and nameProvider are not keys, so values passed on later recompositions are
    // ignored and the first ones stay in use until a key changes.
    AdsState(activity, model, ad, analytics, nameProvider)
}
