/*
 * Provides a click action that asks DimensionUtils.composeEmail for a feature-suggestion email.
 * Because it is a () -> Unit, it can serve directly as a row's onClick.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import ai.prinolix.photoeditor.framework.utils.DimensionUtils
import android.content.Context

class FeatureSuggestionAction(private val context: Context): () -> Unit {
    override fun invoke() {
        DimensionUtils.composeEmail(context,"PhotoTune Feature Suggestion")
    }
}
