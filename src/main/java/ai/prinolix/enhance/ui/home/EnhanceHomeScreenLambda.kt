/*
 * Renders the enhance home content for a fragment by passing it the fragment's ads and models and
 * turning the view model's premium flag into Compose state; taps run in a coroutine scope tied to
 * this composition.
 */
package ai.prinolix.enhance.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.asFlow
import kotlinx.coroutines.launch

class EnhanceHomeScreenLambda(private val fragment: EnhanceHomeFragment) {

    @Composable
    operator fun invoke() {

        val scope = rememberCoroutineScope()

        // Reads false until the first value arrives.
        val isPremium by fragment.viewModel.isPremium
            .asFlow()
            .collectAsState(false)

        EnhanceHomeContent(
            googleAds = fragment.ads,
            models = fragment.viewModel.models,
            isPremium = isPremium,
            onSelected = ModelClickHandler(fragment, scope),
            onPremium = { scope.launch { ShowPremiumAction(fragment.viewModel, true)() } }
        )
    }
}
