package ai.prinolix.photoeditor.gallery.ui.listeners

/**
 * Listener to listen to actions.
 */
interface ActionListener {

    /**
     * Called when an action happens.
     */
    fun onAction()
}
