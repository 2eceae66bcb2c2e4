package ai.prinolix.photoeditor.gallery.ui.models

import ai.prinolix.photoeditor.gallery.models.Album

/**
 * A UI representation of Album.
 *
 * @property album The album for which this UI model is made for.
 * @property isSelected represents whether the given album is selected or not.
 */
data class AlbumUiModel(@JvmField val album: Album, var isSelected: Boolean) {

    /**
     * Written by hand, while equals and hashCode still include the mutable isSelected.
     */
    override fun toString(): String = "AlbumUIModel(album=$album, isSelected=$isSelected)"

    companion object
}
