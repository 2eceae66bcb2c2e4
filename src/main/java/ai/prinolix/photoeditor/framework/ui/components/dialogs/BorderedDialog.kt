/*
 * Shows caller content in a platform dialog window on a rounded, elevated Surface filled with
 * DialogBackgroundColor. The surface is inset 38 dp from each side and stretched to the remaining
 * width, so callers get a consistent dialog width without sizing it themselves.
 */
package ai.prinolix.photoeditor.framework.ui.components.dialogs

import ai.prinolix.photoeditor.framework.ui.theming.DialogBackgroundColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mirator.facefix.R

@Composable
fun BorderedDialog(modifier: Modifier = Modifier,
              cornerRadius: Dp = dimensionResource(R.dimen.default_radius),
              onDismissRequest: () -> Unit = {},
              content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties()
    ) {
        androidx.compose.material.Surface(
            modifier = modifier.padding(horizontal = 38.dp).fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadius),
            color = DialogBackgroundColor,
            elevation = 8.dp,
            content = { content() }
        )
    }
}
