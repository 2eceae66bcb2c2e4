/*
 * No-argument action that calls EnhanceHomeViewModel.fetchModels on the fragment's view model.
 */
package ai.prinolix.enhance.ui.home

internal class RefreshModelAction(private val fragment: EnhanceHomeFragment) : () -> Unit {

    override fun invoke() {
        EnhanceHomeViewModel.fetchModels(fragment.viewModel)
    }
}
