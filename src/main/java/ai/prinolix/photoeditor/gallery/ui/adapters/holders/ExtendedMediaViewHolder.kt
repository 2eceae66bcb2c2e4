/*
 * Keeps the thumbnail row binding and sets its click listener once at creation, so rebinding to
 * other items keeps the same listener.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters.holders

import ai.prinolix.photoeditor.gallery.databinding.ItemThumbnailBinding
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener
import androidx.recyclerview.widget.RecyclerView

class ExtendedMediaViewHolder(
    val binding: ItemThumbnailBinding,
    clickListener: BaseListener
) : RecyclerView.ViewHolder(binding.root) {
    init { binding.listener = clickListener }
}
