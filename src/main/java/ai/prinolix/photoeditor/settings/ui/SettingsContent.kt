package ai.prinolix.photoeditor.settings.ui

import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.utils.applyMargins
import ai.prinolix.photoeditor.gallery.ui.NavControllerProvider
import ai.prinolix.photoeditor.settings.ui.screens.SettingsScreen
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.accompanist.insets.f
import kotlin.math.roundToInt

/**
 * Builds the settings content. The compose view is used both for margins and for finding the nav
 * controller.
 */
fun SettingsContent(
    fragment        : SettingsFragment,
    composeView     : ComposeView
): @Composable () -> Unit = {

    val vm = fragment.viewModel

    val insets = remember { mutableStateOf(f.a.a()) }

    val isPurchased = vm.isPurchased.collectAsState(false)

    LaunchedEffect(Unit) {
        // Runs once, because the effect key is Unit. Insets arrive in pixels, and dividing by
        // densityDpi/160 gives dp. For example, 96 px at 480 dpi is 96 / 3 = 32 dp.
        composeView.applyMargins { top, bottom ->
            // Convert the pixel insets to dp
            insets.value = f.a.a(
                top = (top / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160)).roundToInt(),
                bottom = (bottom / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160)).roundToInt()
            )
        }
    }

    SettingsScreen(
        padding = insets.value,
        isPurchased = isPurchased.value,
        onClickPremium = {
            NavControllerProvider.findNavController(composeView).navigate(
                EditorNavDirections.GlobalEditorToPremium(false)
            )
        },
        onClickBack = NavControllerProvider.findNavController(composeView)::o
    )
}
