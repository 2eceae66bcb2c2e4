/*
 * Stores the chosen model on the fragment before onModelSelected runs, so that the handler can
 * read it.
 */
package ai.prinolix.photoeditor.home

import ai.prinolix.enhance.models.EnhanceModel

internal class ModelSelectedHandler(
    private val fragment: HomeContainerFragment
): (EnhanceModel) -> Unit {
    override fun invoke(model: EnhanceModel) {
        fragment.model = model
        fragment.onModelSelected()
    }
}
