/*
 * Pairs before and after integers; OnboardingRepository fills them with drawable resource IDs.
 */
package ai.prinolix.onboarding.models

data class OnboardingComparison(
    val before: Int,
    val after: Int
)
