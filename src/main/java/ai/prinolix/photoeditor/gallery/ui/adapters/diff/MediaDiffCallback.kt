/*
 * Tells ListAdapter when two media entries are the same item and when a row needs rebinding.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters.diff

import ai.prinolix.gallery.data.models.Media
import androidx.recyclerview.widget.DiffUtil

class MediaDiffCallback : DiffUtil.ItemCallback<Media>() {

    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
        return oldItem.name == newItem.name
                && oldItem.path == newItem.path
    }

    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
        // Same name and path with a different datetime counts as an update, so the row is rebound
        // in place.
        return areItemsTheSame(oldItem, newItem)
                && oldItem.datetime == newItem.datetime
    }

    companion object {
        val instance = MediaDiffCallback()
    }
}
