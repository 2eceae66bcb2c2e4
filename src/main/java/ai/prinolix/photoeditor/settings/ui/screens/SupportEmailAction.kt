/*
 * Provides a click action that asks DimensionUtils.composeEmail for a support email. Because it is
 * a () -> Unit, it can be used as a row's onClick.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import ai.prinolix.photoeditor.framework.utils.DimensionUtils
import android.content.Context

class SupportEmailAction(private val context: Context): () -> Unit {
    override fun invoke() {
        DimensionUtils.composeEmail(context,"Support PhotoTune")
    }
}
