package ai.prinolix.photoeditor.framework.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** Written from its caller (the enhance dialog's image request): this size in pixels on the current screen. */
val Dp.valueInPixels: Float
    @Composable get() = with(LocalDensity.current) { toPx() }
