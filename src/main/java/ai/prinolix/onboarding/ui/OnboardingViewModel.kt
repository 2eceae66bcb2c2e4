/*
 * Exposes the repository's pages. items is read once, when the view model is built.
 */
package ai.prinolix.onboarding.ui

import ai.prinolix.onboarding.repositories.OnboardingRepository
import androidx.lifecycle.ViewModel

/**
 * The onboarding pages: one for each enhance model that has onboarding data.
 */
class OnboardingViewModel(repository: OnboardingRepository) : ViewModel() {
    val items = repository.items
}
