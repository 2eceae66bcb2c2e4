/*
 * Wraps the given flag in an Event and stores it as the view model's premium value.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.photoeditor.framework.utils.Event

class ShowPremiumAction(
    private val viewModel: EnhanceHomeViewModel,
    private val isPremium: Boolean
) {

    suspend operator fun invoke() {
        viewModel._premium.value = Event(isPremium)
    }
}
