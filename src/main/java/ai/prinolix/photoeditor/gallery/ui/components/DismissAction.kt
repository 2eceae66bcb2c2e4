/*
 * Dismiss step that runs onDismiss first and then sets showState to false.
 */
package ai.prinolix.photoeditor.gallery.ui.components

import androidx.compose.runtime.MutableState

private class DismissAction(
    private val onDismiss: () -> Unit,
    private val showState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onDismiss()
        showState.value = false
    }
}
