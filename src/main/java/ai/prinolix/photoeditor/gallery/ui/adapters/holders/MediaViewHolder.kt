/*
 * Keeps the recent row binding and gives it the click listener once when created, so later binds
 * change only the item.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters.holders

import ai.prinolix.photoeditor.gallery.databinding.ItemRecentBinding
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(
    val binding: ItemRecentBinding,
    clickListener: BaseListener
) : RecyclerView.ViewHolder(binding.root) {
    init { binding.listener = clickListener }
}
