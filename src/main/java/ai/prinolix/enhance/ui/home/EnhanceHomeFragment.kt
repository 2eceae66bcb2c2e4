/*
 * Hosts the home content in a ComposeView and turns model selections into summary dialogs. The
 * view model is taken from the parent fragment, so the selection events seen here are the ones set
 * on that shared instance. Each selected model is passed to the dialog under the key "model", and
 * the dialog is tagged with its class's simple name.
 */
package ai.prinolix.enhance.ui.home

import ai.prinolix.ads.GoogleAdsRegistry
import ai.prinolix.photoeditor.framework.ads.InterstitialAdProvider
import ai.prinolix.photoeditor.framework.config.RemoteConfigManager
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import ai.prinolix.photoeditor.framework.utils.EventObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import javax.inject.Inject

/**
 * The enhance models with their premium locks and, for non-premium users, the ads. A selected
 * model opens its summary dialog.
 */
class EnhanceHomeFragment : HomeBaseFragment() {

    /**
     * lateinit and injected after creation, so reading these before injection throws.
     */
    @Inject
    lateinit var ads: GoogleAdsRegistry

    @Inject
    lateinit var interstitialAdProvider: InterstitialAdProvider

    @Inject
    lateinit var adsConfig: RemoteConfigManager

    /**
     * Shared with the home container, which takes the premium clicks.
     */
    val viewModel: EnhanceHomeViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ThemeWrapper { EnhanceHomeScreenLambda(this@EnhanceHomeFragment)() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        viewModel.selectedItem.observe(viewLifecycleOwner, EventObserver { model ->
            // Shown in the parent's fragment manager, where the home container takes its result.
            EnhanceSummaryDialog().apply { arguments = bundleOf("model" to model) }
                .show(parentFragmentManager, EnhanceSummaryDialog::class.java.simpleName)
        })
    }
}
