package ai.prinolix.photoeditor.framework.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * This listener adds margins in [topView] and [bottomView] according to the
 * insets i.e. [WindowInsetsCompat].
 */
class MarginInsetsListener(
    private val topView: View?,
    private val bottomView: View?,
    private val listener: ((Int, Int) -> Unit)?
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Dynamically adding top margin to view to make it sit below the status bar.
        val topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // Only the bottom navigation bar inset is read, so side insets are not applied to any
        // view.
        val bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // The cast throws if the view's layout params are not MarginLayoutParams.
        val topViewLayoutParams = topView?.let { it.layoutParams as ViewGroup.MarginLayoutParams }
        topViewLayoutParams?.topMargin = topMargin

        val bottomViewLayoutParams = bottomView?.let { it.layoutParams as ViewGroup.MarginLayoutParams }
        bottomViewLayoutParams?.bottomMargin = bottomMargin

        // Notify changes
        listener?.invoke(topMargin, bottomMargin)

        // Insets are returned unconsumed so child views still receive them.
        return insets
    }
}
