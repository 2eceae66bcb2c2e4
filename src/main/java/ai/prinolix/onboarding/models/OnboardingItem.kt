/*
 * One onboarding page: title, description text and a before/after comparison.
 */
package ai.prinolix.onboarding.models

data class OnboardingItem(
    val title: String,
    val description: String,
    val comparison: OnboardingComparison,
)
