/*
 * Resets the shared filter state to ALL_PACKAGES, which recomposes any composables that read it.
 */
package ai.prinolix.premium.ui.screens

import androidx.compose.runtime.MutableState

class ResetPackageFilterAction(
    val filterState: MutableState<PackageFilter>
) : () -> Unit {

    override fun invoke() {
        filterState.value = PackageFilter.ALL_PACKAGES
    }
}
