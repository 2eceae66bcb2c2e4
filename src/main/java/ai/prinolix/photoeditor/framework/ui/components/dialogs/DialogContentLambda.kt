package ai.prinolix.photoeditor.framework.ui.components.dialogs

import androidx.compose.runtime.Composer

/**
 * Wraps a composable lambda so its body can be skipped when the caller reports unchanged input.
 */
internal class DialogContentLambda(
    val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Only skip when the caller reports no changes and the composer is able to skip.
        if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
