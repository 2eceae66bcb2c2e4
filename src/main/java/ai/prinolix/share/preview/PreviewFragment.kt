/*
 * Inflates the preview layout, routes the toolbar's navigation click to ClickDispatcher, and has
 * Glide load the URI argument into the photo view.
 */
package ai.prinolix.share.preview

import ai.prinolix.share.databinding.ImageViewerBinding
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.mirator.facefix.R

/**
 * Full preview of the shared image (argument "contentUri"); the toolbar's back goes up.
 */
class PreviewFragment : HiltBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImageViewerBinding(null, inflater.inflate(R.layout.fragment_preview, container, false))
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 0))
        // requireArguments throws when there are no arguments; a missing contentUri reaches load
        // as null. Glide.with(view) ties the request to that view.
        Glide.with(binding.photoView).load(requireArguments().getParcelable<Uri>("contentUri")).into(binding.photoView)
        return binding.root
    }
}
