/*
 * Supplies the body of the share bottom sheet by calling ShareSheetContent with the image uri and
 * two callbacks that change shared visibility states.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState

/**
 * Sheet content of the share ModalBottomSheetLayout.
 */
class ShareSheetLayoutContent(
    private val uri: Uri,
    private val sheetVisible: MutableState<Boolean>,
    private val optionsVisible: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    @InternalComposeApi
    @Composable
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 0b10000 and the composer is
        // skipping.
        if (changed and 0b1010001 != 0b10000 || !composer.skipping) {
            // Hiding sets sheetVisible to false, and sharing sets optionsVisible to true for
            // whatever observes those states.
            ShareSheetContent(uri, { sheetVisible.value = false }, {
                optionsVisible.value = true }
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
