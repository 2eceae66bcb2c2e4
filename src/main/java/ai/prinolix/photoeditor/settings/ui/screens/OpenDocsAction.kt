/*
 * Provides a click action that opens a fixed document link through DimensionUtils.openUrl. Because
 * it is a () -> Unit, it fits SettingItemData.onClick.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import ai.prinolix.photoeditor.framework.utils.DimensionUtils
import android.content.Context

class OpenDocsAction(private val context:Context): () -> Unit {
    override fun invoke() {
        DimensionUtils.openUrl(context,"https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit")
    }
}
