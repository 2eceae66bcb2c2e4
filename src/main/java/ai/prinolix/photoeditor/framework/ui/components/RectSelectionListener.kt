/*
 * Click callback for a face item. It reports the rectangle first and then sets its face as the
 * selected one in the shared state.
 */
package ai.prinolix.photoeditor.framework.ui.components

import android.graphics.Rect
import androidx.compose.runtime.MutableState

internal class RectSelectionListener(
    private val onRectChanged: (Rect) -> Unit,
    private val faceState: MutableState<FaceModel>,
    private val face: FaceModel
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        onRectChanged(rect)
        faceState.value = face
    }
}
