/*
 * Composable content that draws EnhanceBottomBar from values captured at construction. showState,
 * model, uri, index, enabled and onConfirm pass through unchanged, and the composer comes from
 * each call.
 */
package ai.prinolix.photoeditor.gallery.ui.components

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

private class ContentLambda(
    private val showState: MutableState<Boolean>,
    private val model: EnhanceModel,
    private val uri: Uri,
    private val index: Int,
    private val enabled: Boolean,
    private val onConfirm: (EnhanceModel, EnhanceVariant) -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed flags are ignored; stored flags are forwarded with the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // For example, with stored flags of 0 the bar receives 1, and with 4 it receives 5.
        EnhanceBottomBar(
            showState, model, uri, index, enabled, onConfirm, composer, flags or 1
        )
    }
}
