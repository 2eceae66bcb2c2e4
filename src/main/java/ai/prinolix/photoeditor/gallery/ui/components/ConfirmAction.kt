/*
 * Confirm step that reads variant only when invoked, so onConfirm gets model with the latest
 * selection, and only after that call sets showState to false.
 */
package ai.prinolix.photoeditor.gallery.ui.components

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import androidx.compose.runtime.MutableState

private class ConfirmAction(
    private val onConfirm: (EnhanceModel, EnhanceVariant) -> Unit,
    private val model: EnhanceModel,
    private val variant: MutableState<EnhanceVariant>,
    private val showState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onConfirm(model, variant.value)
        showState.value = false
    }
}
