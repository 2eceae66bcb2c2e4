/*
 * Shows media items in a RecyclerView, and ListAdapter diffs each submitted list through the
 * shared MediaDiffCallback instance. Each view holder gets the click listener from the constructor
 * once, when it is created, so binding a position only sets the media item.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.photoeditor.core.utils.inflaterOf
import ai.prinolix.photoeditor.gallery.ui.adapters.diff.MediaDiffCallback
import ai.prinolix.photoeditor.gallery.ui.adapters.holders.ExtendedMediaViewHolder
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.mirator.facefix.R

class ExtendedMediaAdapter(private val clickListener: BaseListener)
    : ListAdapter<Media, ExtendedMediaViewHolder>(MediaDiffCallback.instance) {

    override fun onBindViewHolder(holder: ExtendedMediaViewHolder, position: Int) {
        holder.binding.run {
            item = getItem(position)
            // Applies the item at once so a reused row does not briefly show older media.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendedMediaViewHolder {
        val inflater = parent.inflaterOf()
        return ExtendedMediaViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.item_gallery_extended_media, parent, false),
            clickListener
        )
    }
}
