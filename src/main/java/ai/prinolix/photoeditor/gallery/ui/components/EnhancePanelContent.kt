/*
 * Composable panel content: a centered Box holds EnhanceBottomBar with the captured model, uri,
 * index, enabled flag and confirm callback. A CloseButton is pinned to the top end and shares the
 * same showState. Both children get the composer passed into invoke.
 */
package ai.prinolix.photoeditor.gallery.ui.components

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class EnhancePanelContent(
    private val showState: MutableState<Boolean>,
    private val model: EnhanceModel,
    private val uri: Uri,
    private val index: Int,
    private val enabled: Boolean,
    private val onConfirm: (EnhanceModel, EnhanceVariant) -> Unit,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When changed masked with 11 equals 2 and the composer reports skipping, the whole group
        // is skipped and nothing is redrawn.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            EnhanceBottomBar(
                showState,
                model,
                uri,
                index,
                enabled,
                onConfirm,
                composer,
                0x240
            )
            CloseButton(Modifier.align(Alignment.TopEnd), showState, onDismiss, composer, 0, 0)
        }
    }
}
