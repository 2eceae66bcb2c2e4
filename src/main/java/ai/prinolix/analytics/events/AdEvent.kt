/*
 * Defines ad events in the AnalyticsEvent hierarchy. AdViewEvent always has the name af_ad_view,
 * plus the given type, the origin and a fixed af_adrev_ad_type.
 */
package ai.prinolix.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class AdEvent(
    name: String?,
    bundle: Bundle?
) : AnalyticsEvent(name, bundle) {

    class AdViewEvent(
        adType: String?,
        afAdOrigin: String
    ) : AdEvent(
        "af_ad_view",
        bundleOf(
            "ad_type" to adType,
            "af_ad_origin" to afAdOrigin,
            "af_adrev_ad_type" to "Advertiser ID",
        )
    )
}
