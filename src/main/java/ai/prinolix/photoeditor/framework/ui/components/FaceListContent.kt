/*
 * Returns the item lambda for a lazy list of faces. Each index draws its face, marked selected
 * when it equals the state's value, and a click reports the rect and selects that face.
 */
package ai.prinolix.photoeditor.framework.ui.components

import android.graphics.Rect
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The list's item count must not exceed faces.size, or faces[index] throws.
 */
internal fun faceListContent(
    faces: List<FaceModel>,
    selectedFace: MutableState<FaceModel>,
    onFaceSelected: (Rect) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val face = faces[index]
    FaceItem(
        face = face,
        selected = face == selectedFace.value,
        onClick = RectSelectionListener(onFaceSelected, selectedFace, face)
    )
}
