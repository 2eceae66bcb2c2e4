/*
 * Reports whether the given bottom sheet is anywhere except Hidden, and serves as the snapshotFlow
 * block, so the flow emits whenever that answer changes.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
class SheetExpandedCheck(private val sheetState: ModalBottomSheetState) : () -> Boolean {
    override fun invoke() = sheetState.currentValue != ModalBottomSheetValue.Hidden
}
