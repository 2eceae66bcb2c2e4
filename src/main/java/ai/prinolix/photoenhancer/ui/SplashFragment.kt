/*
 * Binds SplashViewModel to the layout and waits for isFetched. Once it is true and the cipher
 * state is not an error, leadOn replaces the splash with onboarding or home. The splash is popped
 * inclusively, so back does not return to it, and a destination check stops a repeated emission
 * from navigating twice. The onboarding flag and a remote config flag decide where to go.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.config.RemoteConfigManager
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.mirator.facefix.R
import com.mirator.photoenhancer.databinding.FragmentSplashBindingBase
import javax.inject.Inject

/**
 * Shows loading until the cipher is ready and the minimum splash time has passed, an error with a
 * retry button when the cipher fails, then leads on: onboarding on the first run, else home.
 */
class SplashFragment : HiltFragmentBase() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var adsConfig: RemoteConfigManager

    val viewModel: SplashViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSplashBindingBase>(inflater, R.layout.fragment_splash, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer also receives false while loading is still under way; only true can lead
        // on.
        viewModel.isFetched.observe(viewLifecycleOwner, FunctionObserver { fetched: Any? ->
            // hasError is read from the cipher state: its LiveData is only observed once the binding sees isFetched.
            if (fetched == true && viewModel.cipherInitializer.state.value !is ai.prinolix.cipher.CipherState.Error) leadOn()
        })
    }

    private fun leadOn() {
        val navController = findNavController()
        // A repeated true, such as after view recreation, finds the controller already past the
        // splash and stops here.
        if (navController.currentDestination?.id != R.id.splashFragment) return
        // The splash itself is popped as well, so back from the next screen does not return to it.
        val options = navOptions { popUpTo(R.id.splashFragment) { inclusive = true } }
        // A missing flag reads as false, so the first run goes to onboarding.
        if (!preferences.preferences.getBoolean(ONBOARDING_SHOWN, false)) {
            navController.navigate(R.id.onboardingFragment, null, options)
        } else {
            // A remote config flag, read at navigation time and handed to the home action as its
            // argument.
            val showPremium = adsConfig.remoteConfig.getBoolean("always_show_iap_on_start")
            navController.navigate(EditorNavDirections.GlobalActionToGallery(showPremium), options)
        }
    }

    companion object {
        /**
         * Written by onboarding when its last page finishes.
         */
        const val ONBOARDING_SHOWN = "onboarding_shown"
    }
}
