/*
 * Forwards each rectangle it receives to the compare container by posting an update task rather
 * than applying it on the spot.
 */
package ai.prinolix.photoeditor.framework.ui.components

import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer
import ai.prinolix.photoeditor.framework.custom.compare.UpdateCompareRectTask
import android.graphics.Rect

internal class CompareRectPoster(
    private val container: CompareContainer
) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        container.post(UpdateCompareRectTask(container, rect))
    }
}
