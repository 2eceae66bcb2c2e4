/*
 * Builds the settings screen's Compose content for a fragment and returns it as a composable
 * lambda instead of drawing it directly. The lambda reads the purchase flag from the fragment's
 * view model and converts the compose view's pixel insets to dp once. It passes both, with two
 * navigation callbacks, to the screens-package SettingsContent, which is imported under an alias
 * because it has the same name.
 */
package ai.prinolix.photoeditor.settings.ui

import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.utils.applyMargins
import androidx.navigation.findNavController
import ai.prinolix.photoeditor.settings.ui.screens.SettingsContent as SettingsScreen
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.Insets
import kotlin.math.roundToInt

/**
 * Until the flow emits, isPurchased is false, and until applyMargins calls back, the padding is
 * Insets.Empty. onTryPremium looks up the nav controller on each click. onClose binds navigateUp
 * to the controller found when the composition runs.
 */
fun SettingsContent(
    fragment        : SettingsFragment,
    composeView     : ComposeView
): @Composable () -> Unit = {

    val vm = fragment.viewModel

    val insets = remember { mutableStateOf(Insets.Empty) }

    val isPurchased = vm.isPurchased.collectAsState(false)

    LaunchedEffect(Unit) {
        // Runs once, because the effect key is Unit. Insets arrive in pixels, and dividing by
        // densityDpi/DENSITY_DEFAULT (160) gives dp. For example, 96 px at 480 dpi is 96 / 3 = 32 dp.
        composeView.applyMargins { top, bottom ->
            // Convert the pixel insets to dp
            insets.value = Insets.Insets(
                top = (top / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt(),
                bottom = (bottom / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
            )
        }
    }

    SettingsScreen(
        padding = insets.value,
        isPremium = isPurchased.value,
        onTryPremium = {
            composeView.findNavController().navigate(
                EditorNavDirections.GlobalEditorToPremium(false)
            )
        },
        onClose = composeView.findNavController()::navigateUp
    )
}
