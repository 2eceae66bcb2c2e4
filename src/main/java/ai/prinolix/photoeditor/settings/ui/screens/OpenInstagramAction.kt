/*
 * Provides a click action that opens a fixed social-media profile link through
 * DimensionUtils.openUrl, usable as a row's onClick.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import ai.prinolix.photoeditor.framework.utils.DimensionUtils
import android.content.Context

class OpenInstagramAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        DimensionUtils.openUrl(context,"https://www.instagram.com/example_app/")
    }
}
