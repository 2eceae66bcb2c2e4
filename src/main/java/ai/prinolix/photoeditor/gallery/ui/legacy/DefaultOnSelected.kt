/*
 * Shared no-op selection callback and default for the preview dialog; it ignores the model and the
 * variant.
 */
package ai.prinolix.photoeditor.gallery.ui.legacy

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant

internal object DefaultOnSelected : (EnhanceModel, EnhanceVariant?) -> Unit {
    override fun invoke(model: EnhanceModel, variant: EnhanceVariant?) = Unit
}
