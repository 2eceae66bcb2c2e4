/*
 * Holds an album row's binding so the adapter can set its variables on bind.
 */
package ai.prinolix.photoeditor.gallery.ui.adapters.holders

import ai.prinolix.photoeditor.gallery.databinding.ItemAlbumBinding
import androidx.recyclerview.widget.RecyclerView

class AlbumViewHolder(val binding: ItemAlbumBinding) : RecyclerView.ViewHolder(binding.root)
