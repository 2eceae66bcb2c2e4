package ai.prinolix.photoeditor.gallery.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

private class DialogContentLambda(
    private val modifier: Modifier,
    private val showState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming flags are ignored; stored flags are forwarded with the lowest bit set,
        // defaults unchanged.
        CloseButton(modifier, showState, onDismiss, composer, changed or 1, defaults)
    }
}
