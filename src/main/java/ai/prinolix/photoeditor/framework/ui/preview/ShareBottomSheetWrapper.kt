/*
 * Holds ShareSheetContent's arguments and its changed flags, and calls ShareSheetContent with them
 * each time it is invoked, so the sheet is drawn again with the same uri and callbacks.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * Runs ShareSheetContent again with the same arguments when its scope recomposes.
 */
class ShareBottomSheetWrapper(
    private val uri: Uri,
    private val onHide: () -> Unit,
    private val onShare: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    @InternalComposeApi
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; the stored flags are passed with their lowest
        // bit set.
        ShareSheetContent(uri, onHide, onShare, composer, changedFlags or 0b0001)
    }

}
