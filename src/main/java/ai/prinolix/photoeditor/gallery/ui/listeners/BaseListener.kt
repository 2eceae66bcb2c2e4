package ai.prinolix.photoeditor.gallery.ui.listeners

/**
 * Marker interface for listeners.
 */
interface BaseListener
