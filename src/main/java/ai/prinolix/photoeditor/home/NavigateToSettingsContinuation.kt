/*
 * Moves the given fragment to settings through a global navigation action; the body has no
 * suspension point.
 */
package ai.prinolix.photoeditor.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.mirator.facefix.R

internal class NavigateToSettingsContinuation(
    private val fragment: HomeContainerFragment
) {
    suspend fun navigateToSettings() {
        // The action carries no arguments.
        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.global_editor_to_setting))
    }
}
