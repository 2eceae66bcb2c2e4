package ai.prinolix.photoeditor.gallery.ui.adapters.diff

import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel
import androidx.recyclerview.widget.DiffUtil

class AlbumDiffCallback : DiffUtil.ItemCallback<AlbumUiModel>() {

    /**
     * Identity is folder plus name; a change to either is treated as a different album, not an
     * update.
     */
    override fun areItemsTheSame(oldItem: AlbumUiModel, newItem: AlbumUiModel): Boolean {
        return oldItem.album.folder == newItem.album.folder
                && oldItem.album.name == newItem.album.name
    }

    /**
     * Only item count and selection are compared, so other changes to the same album do not rebind
     * the row.
     */
    override fun areContentsTheSame(oldItem: AlbumUiModel, newItem: AlbumUiModel): Boolean {
        return areItemsTheSame(oldItem, newItem)
                && oldItem.album.mediaList.size == newItem.album.mediaList.size
                && oldItem.isSelected == newItem.isSelected
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every adapter.
         */
        val instance = AlbumDiffCallback()
    }
}
