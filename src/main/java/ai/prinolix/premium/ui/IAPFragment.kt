/*
 * Hosts the Compose paywall inside a fragment: onCreateView returns a ComposeView whose content is
 * the composable that IAPScreenContent builds from this fragment, wrapped in the app theme. The
 * view model is scoped to this fragment through viewModels().
 */
package ai.prinolix.premium.ui

import ai.prinolix.photoeditor.framework.ads.InterstitialAdProvider
import ai.prinolix.photoeditor.framework.config.RemoteConfigManager
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

/**
 * The paywall: plans from billing, buying, and the way back ([IAPScreenContent]).
 */
class IAPFragment : BaseIAPFragment() {

    lateinit var adsConfig: RemoteConfigManager

    lateinit var interstitialAdProvider: InterstitialAdProvider

    val viewModel: IAPViewModel by viewModels()

    /**
     * Holds the Lazy itself rather than delegating to it, so readers call navController.value, and
     * findNavController runs on that first read instead of at construction.
     */
    val navController = lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ThemeWrapper { IAPScreenContent(this@IAPFragment)() }
        }
    }
}
