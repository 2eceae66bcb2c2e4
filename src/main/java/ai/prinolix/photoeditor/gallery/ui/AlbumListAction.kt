package ai.prinolix.photoeditor.gallery.ui

import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel

/**
 * Written from its caller (ItemAlbumBindingImpl): the transform that replaces the album list of
 * the view model's resource with [albums], the list with the clicked album selected.
 */
class AlbumListAction(private val albums: List<AlbumUiModel>) : (List<AlbumUiModel>) -> List<AlbumUiModel> {
    override fun invoke(current: List<AlbumUiModel>): List<AlbumUiModel> = albums
}
