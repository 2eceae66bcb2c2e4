/*
 * Hosts the home screen and turns a model confirmed in the child summary dialog into navigation to
 * the gallery. The confirmed model is kept in model. onModelSelected checks the media permissions
 * and either goes on at once or asks for them, while handleActivityResult checks again after
 * settings. Settings clicks run through the throttling jobLauncher. Premium events, including the
 * one raised on a fresh start, go to PremiumNavigationHandler.
 */
package ai.prinolix.photoeditor.home

import ai.prinolix.analytics.CompositeAnalyticsConsumer
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.ui.home.EnhanceHomeViewModel
import ai.prinolix.photoeditor.core.AppPreferences
import ai.prinolix.photoeditor.framework.ads.InterstitialAdProvider
import ai.prinolix.photoeditor.framework.utils.EventObserver
import ai.prinolix.photoeditor.framework.utils.ThrottleFirst
import ai.prinolix.photoeditor.gallery.GalleryFragmentDirections
import ai.prinolix.photoeditor.gallery.databinding.FragmentHomeContainerBinding
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mirator.facefix.R
import javax.inject.Inject

/**
 * Hosts the enhance home. A model confirmed in its summary dialog leads to the gallery once the
 * media permission is granted; the toolbar's icon leads to settings, premium clicks to the
 * paywall, which also opens on start when the showPremiumOnStart argument says so.
 */
class HomeContainerFragment : BaseHomeFragment() {

    @Inject
    lateinit var interstitialAdProvider: InterstitialAdProvider

    @Inject
    lateinit var analytics: CompositeAnalyticsConsumer

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Written with its full name because a second type with the same simple name is already
     * imported as AppPreferences.
     */
    @Inject
    lateinit var preferences: ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences

    val viewModel: HomeContainerViewModel by viewModels()

    /**
     * The enhance home state: it is bound to the layout and is the source of premium events.
     */
    private val homeViewModel: EnhanceHomeViewModel by viewModels()

    /**
     * Stays null until a model has been confirmed; onPermissionGranted does nothing while it is
     * null.
     */
    var model: EnhanceModel? = null

    val jobLauncher = ThrottleFirst()

    /**
     * Registered while the fragment is constructed, because result launchers must be registered
     * before the fragment starts.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this))

    @JvmField
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentHomeContainerBinding>(inflater, R.layout.fragment_home_container, container, false)
        // Ties the bound LiveData to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(homeViewModel)
        binding.toolbar.setNavigationOnClickListener(HomeClickListener(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the child manager, where the summary dialog posts its result; a result
        // without an EnhanceModel under "model" is ignored.
        childFragmentManager.setFragmentResultListener("enhanceDialogResultKey", viewLifecycleOwner) { _, result ->
            BundleCompat.getParcelable(result, "model", EnhanceModel::class.java)?.let(ModelSelectedHandler(this))
        }
        homeViewModel.premium.observe(viewLifecycleOwner, EventObserver(PremiumNavigationHandler(this)))
        // Runs only on a fresh start. After recreation savedInstanceState is non-null, so the
        // paywall does not open a second time. A missing argument reads as not true.
        if (savedInstanceState == null && arguments?.getBoolean("showPremiumOnStart") == true) {
            // Calls the handler directly with false, the same path a premium event takes through
            // the observer.
            PremiumNavigationHandler(this)(false)
        }
    }

    /**
     * Runs through jobLauncher on the fragment's lifecycleScope, so a navigation still pending is
     * cancelled when the fragment is destroyed.
     */
    fun openSettings() = jobLauncher.debounce(lifecycleScope) { NavigateToSettingsContinuation(this).navigateToSettings() }

    fun onModelSelected() {
        // Goes on only when every permission in the set is granted; if one is missing, the whole
        // set is requested again.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted()
        } else {
            permissionLauncher.launch(permissions)
        }
    }

    fun onPermissionGranted() {
        // Without a confirmed model there is nothing to open.
        val model = model ?: return
        findNavController().navigate(GalleryFragmentDirections.GlobalActionToExtendedGalleryFragment(model))
    }

    /**
     * Back from the app's system settings: goes on if the permission was granted there.
     */
    fun handleActivityResult() {
        // Checks the permissions again, because the user may come back from settings without
        // granting them.
        if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted()
        }
    }

    /**
     * Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES; older versions need the read and
     * write storage pair.
     */
    private val permissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
