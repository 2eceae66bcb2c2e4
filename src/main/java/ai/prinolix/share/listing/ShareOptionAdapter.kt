/*
 * Binds ShareOption items to rows through data binding and gives every row the same listener;
 * ListAdapter diffs each submitted list with Diff on a background thread before it updates the
 * rows.
 */
package ai.prinolix.share.listing

import ai.prinolix.share.databinding.ColorBoxItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mirator.facefix.R

/**
 * Share list of ShareFragment: one item_share_option per option, clicks go to the listener.
 */
class ShareOptionAdapter(private val listener: ShareOptionListener) :
    ListAdapter<ShareOption, ShareOptionAdapter.Holder>(Diff) {

    class Holder(val binding: ColorBoxItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        ColorBoxItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.item_share_option, parent, false))
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setShareOption(getItem(position))
        holder.binding.setListener(listener)
        /**
         * Applies the bindings now instead of on the next frame, so a recycled row never shows its
         * previous option.
         */
        holder.binding.executePendingBindings()
    }

    private object Diff : DiffUtil.ItemCallback<ShareOption>() {
        /**
         * Identity is the target alone, so a changed icon for the same target counts as an update,
         * not as a new row.
         */
        override fun areItemsTheSame(oldItem: ShareOption, newItem: ShareOption) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: ShareOption, newItem: ShareOption) = oldItem == newItem
    }
}
