/*
 * A no-argument callback that raises the premium flag for non-pro users and runs the wrapped
 * action for pro users; the pro flag is fixed at construction.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import androidx.compose.runtime.MutableState

internal class ToggleOrRunAction(
    private val proState: Boolean,
    private val premiumState: MutableState<Boolean>,
    private val elseAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!proState) {
            premiumState.value = true
        } else {
            elseAction()
        }
    }
}
