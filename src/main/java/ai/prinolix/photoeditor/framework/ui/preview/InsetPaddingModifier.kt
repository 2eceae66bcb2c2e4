package ai.prinolix.photoeditor.framework.ui.preview

import ai.prinolix.photoeditor.core.utils.paddingWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * Factory of a composed modifier that pads its content with window insets from Accompanist,
 * applied on start, end and bottom but not on top.
 */
class InsetPaddingModifier : Function3<Modifier, Composer, Int, Modifier> {

    @InternalComposeApi
    @Composable
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group must be closed before the return below, or the composer's groups fall out of
        // balance.
        composer.startReplaceableGroup(492847071)
        val padded = modifier.paddingWith(
            rememberInsetsPaddingValues(
                LocalWindowInsets.current.b(), true, false, true, true
            )
        )
        composer.endReplaceableGroup()
        return padded
    }

}
