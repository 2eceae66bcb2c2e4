package ai.prinolix.photoeditor.framework.utils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Extension method to a view and set a margins according to the
 * insets i.e. [androidx.core.view.WindowInsetsCompat].
 *
 * Sample use:
 *
 *      myView.applyMargins(topView = myView, bottomView = otherView)
 *      myView.applyMargins(bottomView = myView)
 */
fun View.applyMargins(
    topView: View? = null,
    bottomView: View? = null,
    listener: ((Int, Int) -> Unit)? = null
) {
    // This replaces any insets listener already set on this view. The margins go to topView and
    // bottomView, which may be other views.
    ViewCompat.setOnApplyWindowInsetsListener(
        this, MarginInsetsListener(
            topView = topView,
            bottomView = bottomView,
            listener = listener
        )
    )
}
