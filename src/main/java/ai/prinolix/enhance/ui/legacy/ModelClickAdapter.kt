package ai.prinolix.enhance.ui.legacy

import ai.prinolix.enhance.models.EnhanceModel

/**
 * Adapts a [ModelClickListener] to a click callback.
 */
class ModelClickAdapter(private val listener: ModelClickListener) : (EnhanceModel) -> Unit {
    /**
     * Lets a listener be assigned as a grid onClick callback.
     */
    override fun invoke(model: EnhanceModel) {
        listener.onClick(model)
    }
}
