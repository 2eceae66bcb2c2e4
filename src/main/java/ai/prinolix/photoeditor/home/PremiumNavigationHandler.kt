/*
 * When called with a flag, opens the premium screen and passes the flag under
 * "ignoreRemoteConfig". Nothing happens when isAdsActive is true or has no value yet.
 */
package ai.prinolix.photoeditor.home

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.mirator.facefix.R

internal class PremiumNavigationHandler(
    private val container: HomeContainerFragment
) : (Boolean) -> Unit {

    override fun invoke(ignoreRemoteConfig: Boolean) {
        // Navigate to the premium screen only when the flag is known to be false.
        if (container.viewModel.isAdsActive.value == false) {
            val navController = container.findNavController()
            val bundle = Bundle()
            bundle.putBoolean("ignoreRemoteConfig", ignoreRemoteConfig)
            // No navigation options and no navigator extras are given, so the destination's
            // defaults apply.
            navController.navigate(
                R.id.global_editor_to_premium,
                bundle,
                null,
                null
            )
        }
    }
}
