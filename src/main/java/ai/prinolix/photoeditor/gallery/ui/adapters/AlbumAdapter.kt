/*
 * Shows album UI models as rows of a RecyclerView, and ListAdapter diffs each submitted list with
 * the shared AlbumDiffCallback instance. Every bound row gets its album and the one handler given
 * to the constructor.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters

import ai.prinolix.photoeditor.core.utils.inflaterOf
import ai.prinolix.photoeditor.gallery.ui.FragmentHandler
import ai.prinolix.photoeditor.gallery.ui.adapters.diff.AlbumDiffCallback
import ai.prinolix.photoeditor.gallery.ui.adapters.holders.AlbumViewHolder
import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.mirator.facefix.R

class AlbumAdapter(
    private val handler: FragmentHandler,
) : ListAdapter<AlbumUiModel, AlbumViewHolder>(AlbumDiffCallback.instance) {

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.binding.run {
            album = getItem(position)
            fragmentHandler = handler
            // Runs the bindings now instead of on the next frame, so a reused row does not briefly
            // show its previous album.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val inflater = parent.inflaterOf()
        // Passing false keeps the row off parent, because RecyclerView adds it itself.
        return AlbumViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_gallery_album, parent, false))
    }
}
