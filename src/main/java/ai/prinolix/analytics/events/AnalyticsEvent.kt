/*
 * Defines the closed set of analytics events that consumers receive. Each subclass fixes its event
 * name and packs its constructor arguments, plus some constant values, into a Bundle built with
 * bundleOf. Consumers read name and bundle, while InterstitialAdEvent and RewardedAdEvent also
 * expose origin as a property so a consumer can branch on it without reading the bundle.
 */
package ai.prinolix.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * AnalyticsEvent represents the various Analytics event available for the application.
 */
sealed class AnalyticsEvent(
    val name: String?,
    val bundle: Bundle?
) {
    /**
     * The bundle is empty but not null, so this event is sent with no parameters.
     */
    class FirstOpenEvent : AnalyticsEvent("FirstOpen", bundleOf())

    class AppOpenEvent : AnalyticsEvent("AppOpen", bundleOf())

    /**
     * Name and bundle are both null. The protected constructor means only subclasses can create
     * it, and FirebaseConsumer skips it because the name is null.
     */
    open class EmptyEvent protected constructor() : AnalyticsEvent(null, null)

    class MediaPermissionEvent(
        status: Boolean,
    ) : AnalyticsEvent(
        "MediaPermission",
        bundleOf(
            "status" to status,
            "isPremium" to false,
            "origin" to "HomeContainerFragment"
        )
    )

    /**
     * screenName comes from the class's simpleName, so passing HomeFragment::class.java gives
     * "HomeFragment".
     */
    class ScreenViewEvent(
        screen: Class<*>,
        screenClass: String?
    ) : AnalyticsEvent(
        "screenView",
        bundleOf(
            "screenName" to screen.simpleName,
            "screenClass" to screenClass,
        )
    )

    class GalleryImageSelectionEvent(
        origin: String,
    ) : AnalyticsEvent(
        "GalleryImageSelection",
        bundleOf(
            "origin" to origin,
            "isPremium" to false,
        )
    )

    class ImageSavedEvent(
        origin: String, isPremium: Boolean
    ) : AnalyticsEvent(
        "ImageSaved",
        bundleOf(
            "origin" to origin,
            "isPremium" to isPremium,
        )
    )

    class EnhanceFeatureSelectionEvent(
        source: String?,
        feature: String
    ) : AnalyticsEvent(
        "EnhanceFeatureSelection",
        bundleOf(
            "source" to source,
            "editingFeature" to feature
        )
    )

    class EnhanceTutorialEvent(
        feature: String
    ) : AnalyticsEvent(
        "EnhanceTutorial",
        bundleOf(
            "source" to "Tutorial",
            "status" to "closed",
            "desc" to "Unknown",
            "editingFeature" to feature
        )
    )

    class RatingEvent(
        status: Float
    ) : AnalyticsEvent(
        "Rating",
        bundleOf("status" to status)
    )

    /**
     * Null String arguments are stored as null entries in the bundle rather than being left out.
     */
    class AdLoggingEvent(
        type: String?,
        variant: String?,
        before: String?,
        current: String?,
        timeTaken: Long,
        failureMessage: String?
    ) : AnalyticsEvent(
        "AdLogging",
        bundleOf(
            "type" to type,
            "variant" to variant,
            "before" to before,
            "current" to current,
            "timeTaken" to timeTaken,
            "failureMessage" to failureMessage,
        )
    )

    /**
     * origin is kept both as a property and in the bundle, while status exists only in the bundle.
     */
    class InterstitialAdEvent(
        status: String?,
        val origin: String,
    ) : AnalyticsEvent(
        "InterstitialAd",
        bundleOf(
            "status" to status,
            "origin" to origin,
        )
    )

    class RewardedAdEvent(
        status: String?,
        val origin: String,
    ) : AnalyticsEvent(
        "RewardedAd",
        bundleOf(
            "status" to status,
            "origin" to origin,
        )
    )
}
