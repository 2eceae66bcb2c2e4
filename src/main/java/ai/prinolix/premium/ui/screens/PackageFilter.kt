/*
 * Two values; IAPScreen starts on TRIAL unless its caller passes its own state.
 */
package ai.prinolix.premium.ui.screens

/**
 * Which paywall content shows: the free-trial offer, or the list of all plans.
 */
enum class PackageFilter {
    TRIAL,
    ALL_PACKAGES,
}
