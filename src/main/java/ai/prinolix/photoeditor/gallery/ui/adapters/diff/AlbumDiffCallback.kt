package ai.prinolix.photoeditor.gallery.ui.adapters.diff

import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel
import androidx.recyclerview.widget.DiffUtil

class AlbumDiffCallback : DiffUtil.ItemCallback<AlbumUiModel>() {

    /**
     * Identity is uri plus path; a change to either is treated as a different album, not an
     * update.
     */
    override fun areItemsTheSame(oldItem: AlbumUiModel, newItem: AlbumUiModel): Boolean {
        return oldItem.album.uri == newItem.album.uri
                && oldItem.album.path == newItem.album.path
    }

    /**
     * Only item count and selection are compared, so other changes to the same album do not rebind
     * the row.
     */
    override fun areContentsTheSame(oldItem: AlbumUiModel, newItem: AlbumUiModel): Boolean {
        return areItemsTheSame(oldItem, newItem)
                && oldItem.album.items.size == newItem.album.items.size
                && oldItem.isSelected == newItem.isSelected
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every adapter.
         */
        val instance = AlbumDiffCallback()
    }
}
