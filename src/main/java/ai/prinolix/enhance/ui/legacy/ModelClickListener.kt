package ai.prinolix.enhance.ui.legacy

import ai.prinolix.enhance.models.EnhanceModel

/**
 * Listener for clicks on a model item.
 */
fun interface ModelClickListener {
    /**
     * As a fun interface, this can be implemented with a lambda.
     */
    fun onClick(model: EnhanceModel)
}
