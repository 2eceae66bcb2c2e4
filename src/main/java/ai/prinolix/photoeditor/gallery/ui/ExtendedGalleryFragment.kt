/*
 * Drives the gallery screen from GalleryViewModel: the album resource feeds a popup list, a
 * selection event closes that list, and picked or captured photos open the preview dialog. Views
 * live in a nullable binding that is set in onCreateView and cleared in onDestroyView, so every
 * later view access goes through binding?. The camera path writes to a cache file exposed through
 * FileProvider, and the uri is stored before launch for the result callback. A variant chosen in
 * the preview navigates to the enhance screen with the preview's uri, the model name and the
 * variant.
 */
package ai.prinolix.photoeditor.gallery.ui

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.models.getDataOrNull
import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors
import ai.prinolix.photoeditor.framework.utils.EventObserver
import ai.prinolix.photoeditor.framework.utils.ThrottleFirst
import ai.prinolix.photoeditor.framework.utils.navigate
import ai.prinolix.photoeditor.gallery.databinding.ExtendedGalleryFragmentBinding
import ai.prinolix.photoeditor.gallery.ui.adapters.AlbumAdapter
import ai.prinolix.photoeditor.gallery.ui.adapters.ExtendedMediaAdapter
import ai.prinolix.photoeditor.gallery.ui.contracts.CaptureImageContract
import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener
import ai.prinolix.premium.preferences.PurchasePreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.FileProvider
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.facefix.R
import java.io.File
import javax.inject.Inject

/**
 * The gallery screen. Argument "model": the enhance model picked on home. Shows the device's
 * photos of the selected album (the recent ones first), a list of albums under the action button
 * and a camera entry in the toolbar; a picked or captured photo opens the enhance dialog, whose
 * choice leads to the enhance screen. A banner shows for users without premium.
 */
class ExtendedGalleryFragment : BaseGalleryFragment() {

    /**
     * Handed to the banner only while the user has no premium; the isPremium observer sets and
     * clears it.
     */
    @Inject
    lateinit var ads: GoogleAdsRegistry

    @Inject
    lateinit var analytics: AnalyticsConsumer

    @Inject
    lateinit var purchasePreferences: PurchasePreferences

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive later read
     * it through binding?.
     */
    @JvmField
    var binding: ExtendedGalleryFragmentBinding? = null

    /** Where the camera writes the photo it takes; SaveResultCallback hands it on. */
    @JvmField
    var cameraImageUri: Uri? = null

    /** Runs the back and album clicks, dropping taps that come while one is running. */
    @JvmField
    val jobLauncher = ThrottleFirst()

    /**
     * Scoped to the fragment rather than its view, so the albums load once per fragment instance
     * and survive view recreation.
     */
    val viewModel: GalleryViewModel by viewModels()

    /**
     * Read lazily, on the first preview. requireArguments throws without arguments, and the !!
     * throws if no EnhanceModel is stored under "model".
     */
    private val model: EnhanceModel by lazy {
        BundleCompat.getParcelable(requireArguments(), "model", EnhanceModel::class.java)!!
    }

    /**
     * Registered while the fragment is constructed, because result launchers must be registered
     * before the fragment starts.
     */
    private val takePicture = registerForActivityResult(CaptureImageContract(), SaveResultCallback(this))

    /**
     * Lazy, so every popup the fragment opens reuses this adapter and the list already submitted
     * to it.
     */
    private val albumAdapter by lazy { AlbumAdapter(FragmentHandler(this)) }

    /**
     * The popup that is open, kept so that a selection event or the view's teardown can dismiss
     * it.
     */
    private var albumPopup: PopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ExtendedGalleryFragmentBinding>(
            inflater, R.layout.extended_gallery_fragment, container, false
        )
        // Stored before the listeners below are set, because their callbacks read the field and
        // not the local.
        this.binding = binding
        // Ties the bound LiveData to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = ExtendedMediaAdapter(viewModel)
        binding.setViewModel(viewModel)
        binding.setOnBackClick(GalleryRunnable(this, 0))
        // A newly submitted album starts at its top.
        binding.setItemListener(object : ActionListener {
            override fun onAction() {
                this@ExtendedGalleryFragment.binding?.recyclerView?.scrollToPosition(0)
            }
        })
        binding.actionButton.setOnClickListener(FragmentClickListener(this))
        // The camera entry is added in code and always shown as an action; the listener returns
        // true to mark the click as consumed.
        binding.toolbar.menu.add(R.string.gallery_camera).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { takePhoto(); true }
        }
        // The preview reports the chosen model and an optional variant to onVariantSelected.
        binding.previewDialog.setOnSelected(::onVariantSelected)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Premium removes the banner's ads registry, and the same flag goes to the preview.
        viewModel.isPremium.observe(viewLifecycleOwner) { premium ->
            binding?.previewDialog?.setPremium(premium)
            binding?.bannerAd?.googleAds = if (premium) null else ads
        }
        // The popup adapter follows the album resource, so a row click that rewrites the albums
        // also updates the open list.
        viewModel.albums.observe(viewLifecycleOwner) { albumAdapter.submitList(it.getDataOrNull()) }
        // A selected album closes the popup; when no popup is open, the null-safe call does
        // nothing.
        viewModel.albumSelected.observe(viewLifecycleOwner, EventObserver { albumPopup?.dismiss() })
        // Gallery picks and camera captures share showPreview and differ only in the origin sent
        // to analytics.
        viewModel.selectedImage.observe(viewLifecycleOwner, EventObserver { showPreview(it, "Gallery") })
        viewModel.cameraImage.observe(viewLifecycleOwner, EventObserver { showPreview(it, "Camera") })
    }

    override fun onDestroyView() {
        // The popup is anchored to a view of this binding, so it is dismissed before the binding
        // is released.
        albumPopup?.dismiss()
        albumPopup = null
        binding = null
        super.onDestroyView()
    }

    /** Run by the back button (GalleryRunnable). */
    suspend fun navigateBack() {
        // Finds the controller from the fragment's view, and requireView throws when there is no
        // view.
        NavControllerProvider.findNavController(requireView()).navigateUp()
    }

    /** Run by the action button (FragmentClickListener): the album list drops down under it. */
    suspend fun showAlbums() {
        // Without a view there is no anchor, so no popup opens.
        val anchor = binding?.actionButton ?: return
        // A new RecyclerView is built on each call, but it reuses the same lazy adapter.
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = albumAdapter
        }
        // The last argument makes the popup focusable, so a touch outside it or a back press
        // dismisses it, and the dismiss listener runs.
        albumPopup = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(ThemeColors.elevatedSurface.toArgb()))
            setOnDismissListener(PopupDismissListener(this@ExtendedGalleryFragment))
            // The anchor stays in its selected state while the list is open.
            anchor.isSelected = true
            showAsDropDown(anchor)
        }
    }

    private fun takePhoto() {
        // mkdirs leaves an existing folder as it is; getUriForFile below throws if the provider's
        // configured paths do not cover this folder.
        val dir = File(requireContext().cacheDir, "camera").apply { mkdirs() }
        // The millisecond timestamp gives each capture its own name, so a capture at millisecond
        // 123 is written as capture_123.jpg.
        val file = File(dir, "capture_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(requireContext(), FILE_PROVIDER_AUTHORITY, file)
        // Stored before launch so that SaveResultCallback can tell which file the camera wrote.
        cameraImageUri = uri
        takePicture.launch(uri)
    }

    /**
     * Tracks where the photo came from, then gives the preview the uri and this screen's model and
     * shows it.
     */
    private fun showPreview(uri: Uri, origin: String) {
        analytics.track(AnalyticsEvent.GalleryImageSelectionEvent(origin))
        binding?.previewDialog?.apply {
            setImageUri(uri)
            setModel(model)
            visible.value = true
        }
    }

    private fun onVariantSelected(model: EnhanceModel, variant: EnhanceVariant?) {
        // The uri is read back from the preview, so the enhance screen receives the photo the
        // preview shows. Without a binding, no navigation happens.
        val uri = binding?.previewDialog?.getImageUri() ?: return
        navigate(this, EditorNavDirections.GlobalActionToEnhance(uri, model.name, variant))
    }

    companion object {
        /** The manifest's FileProvider (ComposeFileProvider). */
        const val FILE_PROVIDER_AUTHORITY = "com.mirator.facefix.provider"
    }
}
