/*
 * Ignores the list it is applied to and returns the one it was built with, so applying it replaces
 * the whole album list in one step.
 */
package ai.prinolix.photoeditor.gallery.ui

import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel

/**
 * The transform that replaces the album list of the view model's resource with [albums], the list
 * with the clicked album selected (an album row's click in ItemAlbumBindingImpl).
 */
class AlbumListAction(private val albums: List<AlbumUiModel>) : (List<AlbumUiModel>) -> List<AlbumUiModel> {
    override fun invoke(current: List<AlbumUiModel>): List<AlbumUiModel> = albums
}
