/*
 * Shows media items in a RecyclerView, and the shared MediaDiffCallback instance diffs each
 * submitted list. Each view holder gets the adapter's click listener when it is created, and
 * binding only replaces the item, so one listener serves every row.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.photoeditor.core.utils.inflaterOf
import ai.prinolix.photoeditor.gallery.ui.adapters.diff.MediaDiffCallback
import ai.prinolix.photoeditor.gallery.ui.adapters.holders.MediaViewHolder
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.mirator.facefix.R

class MediaAdapter protected constructor() : ListAdapter<Media, MediaViewHolder>(MediaDiffCallback.instance) {

    /**
     * Must be set before the first view holder is created, because onCreateViewHolder reads it;
     * the public constructor sets it.
     */
    lateinit var clickListener: BaseListener

    /** The grid's binding builds it with the view model as the listener. */
    constructor(clickListener: BaseListener) : this() {
        this.clickListener = clickListener
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        holder.binding.run {
            item = getItem(position)
            // Applies the item right away so a recycled row does not flash its old media.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val inflater = parent.inflaterOf()
        return MediaViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.item_gallery_media, parent, false),
            clickListener
        )
    }
}
