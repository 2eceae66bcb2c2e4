/*
 * Hosts the onboarding pages in a ComposeView and ends onboarding when the screen calls onFinish.
 * finish records in preferences that onboarding was shown, reads the remote flag, and goes to the
 * gallery with that flag. It pops the onboarding destination on the way, so back from the gallery
 * cannot return to it.
 */
package ai.prinolix.onboarding.ui

import ai.prinolix.onboarding.ui.screens.OnboardingScreen
import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.config.RemoteConfigManager
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import ai.prinolix.photoeditor.framework.sharedpreferences.putPreference
import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import ai.prinolix.photoenhancer.ui.SplashFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.accompanist.insets.ProvideWindowInsets
import com.mirator.facefix.R
import javax.inject.Inject

/**
 * Pages through the enhance models' before/after comparisons; the last page leads to home, with
 * the paywall first when the remote flag show_iap_after_onboarding is on.
 */
class OnboardingFragment : BaseOnboardingFragment() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var adsConfig: RemoteConfigManager

    val viewModel: OnboardingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ThemeWrapper {
                    ProvideWindowInsets {
                        OnboardingScreen(items = viewModel.items, onFinish = ::finish)
                    }
                }
            }
        }

    private fun finish() {
        // Written before navigating, so the shown flag is stored whatever happens during
        // navigation.
        preferences.preferences.putPreference(SplashFragment.ONBOARDING_SHOWN, true)
        val showPremium = adsConfig.remoteConfig.getBoolean("show_iap_after_onboarding")
        // popUpTo with inclusive removes the onboarding fragment itself from the back stack, not
        // only what sits above it.
        findNavController().navigate(
            EditorNavDirections.GlobalActionToGallery(showPremium),
            navOptions { popUpTo(R.id.onboardingFragment) { inclusive = true } }
        )
    }
}
