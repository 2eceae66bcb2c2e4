/*
 * Runnable that CompareContainer.showImage posts onto the compare view. It applies the letterbox
 * margins computed there, re-lays out and redraws the view, removes the optional progress bar and
 * makes the view visible.
 */
package ai.prinolix.photoeditor.framework.custom.compare

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

class IconPositionTask(
    val horizontalMargin: Float,
    val targetView: CompareView,
    val container: CompareContainer,
    val progressBar: ProgressBar?,
    val verticalMargin: Float
) : Runnable {
    override fun run() {
        // A zero horizontal margin leaves the existing margins unchanged, even when the vertical
        // margin is nonzero.
        if (horizontalMargin != 0F) {
            (targetView.layoutParams as FrameLayout.LayoutParams).run {
                setMargins(
                    horizontalMargin.toInt(), verticalMargin.toInt(),
                    horizontalMargin.toInt(), verticalMargin.toInt()
                )
                targetView.layoutParams = this
            }
        }
        targetView.run {
            requestLayout()
            invalidate()
        }
        container.removeView(progressBar)
        targetView.visibility = View.VISIBLE
    }
}
