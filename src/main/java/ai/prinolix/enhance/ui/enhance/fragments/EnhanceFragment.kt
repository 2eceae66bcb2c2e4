/*
 * Hosts the enhance screen as a Compose view. onCreate fetches the view model and copies the three
 * arguments into Compose states. Only on a first creation does it run ResetEnhanceTask. The view
 * collects the view model's LiveData and flows as Compose state. It reruns FileUriCheckTask when
 * the input uri changes and CancelWorkTask when the processing flag changes, and draws
 * EnhanceScreenInsetsContent inside ThemeWrapper.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.enhance.api.EnhanceType
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.enhance.ui.enhance.EnhanceViewModel
import ai.prinolix.photoeditor.framework.ads.RewardedAdProvider
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider

/**
 * The enhance screen. Arguments: "imageUri" (the picked photo), "enhanceType" (a model name) and
 * "variant" (an [EnhanceVariant] or null).
 */
class EnhanceFragment : EnhanceBaseFragment() {
    /**
     * lateinit: reading one of these before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: AnalyticsConsumer
    lateinit var rewardedAdProvider: RewardedAdProvider
    lateinit var preferences: AppPreferences
    lateinit var ads: GoogleAdsRegistry

    /**
     * Assigned in onCreate, which runs before onCreateView reads it.
     */
    lateinit var viewModel: EnhanceViewModel
    lateinit var uriState: State<Uri>
    lateinit var typeState: State<EnhanceType>
    lateinit var variantState: State<EnhanceVariant?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes.
        viewModel = ViewModelProvider(this)[EnhanceViewModel::class.java]
        val arguments = requireArguments()
        // !! makes a missing imageUri or enhanceType argument throw, and parse throws for an
        // unknown type name. A missing variant just stays null.
        uriState = mutableStateOf(BundleCompat.getParcelable(arguments, "imageUri", Uri::class.java)!!)
        typeState = mutableStateOf(EnhanceType.parse(arguments.getString("enhanceType")!!))
        variantState = mutableStateOf(BundleCompat.getParcelable(arguments, "variant", EnhanceVariant::class.java))
        // A recreated screen keeps the input and result its view model saved.
        if (savedInstanceState == null) {
            // The task gets the application context, which outlives this fragment.
            ResetEnhanceTask(this, requireContext().applicationContext).run()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // observeAsState follows this view's lifecycle owner and starts from each
                // LiveData's current value, which may be null.
                val model = viewModel.modelLiveData.observeAsState()
                val variant = viewModel.variantLiveData.observeAsState()
                val imageUri = viewModel.imageUriLiveData.observeAsState()
                val enhancedUri = viewModel.enhanceUriLiveData.observeAsState()
                val savedUri = viewModel.savedUri.collectAsState()
                // The derived flows have no current value, so false is shown until their first
                // emission.
                val processing = viewModel.processingFlow.collectAsState(false)
                val error = viewModel.errorFlow.collectAsState(false)
                val premium = viewModel.isPremium.collectAsState()
                // The scaled copy is a file uri; its arrival starts the work.
                LaunchedEffect(imageUri.value) { FileUriCheckTask(this@EnhanceFragment, imageUri).run() }
                // Keyed on the flag, so it reruns on every flip between processing and not
                // processing.
                LaunchedEffect(processing.value) { CancelWorkTask(this@EnhanceFragment, processing).run() }
                ThemeWrapper {
                    // The trailing () invokes the function that EnhanceScreenInsetsContent
                    // returns.
                    EnhanceScreenInsetsContent(
                        this@EnhanceFragment, model, imageUri, enhancedUri, savedUri, variant,
                        processing, error, premium, context
                    )()
                }
            }
        }
}
