/*
 * Shows caller content in a platform dialog window on a rounded, elevated Surface filled with
 * DialogBackgroundColor. Unlike BorderedDialog, it adds no padding or width of its own, so the
 * dialog's size comes only from the caller's modifier and the content.
 */
package ai.prinolix.photoeditor.framework.ui.components.dialogs

import ai.prinolix.photoeditor.framework.ui.theming.DialogBackgroundColor
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.mirator.facefix.R

@Composable
fun Dialog(modifier: Modifier = Modifier,
              cornerRadius: Dp = dimensionResource(R.dimen.default_radius),
              onDismissRequest: () -> Unit = {},
              content: @Composable () -> Unit) {
    // Only the imported androidx window Dialog has a properties parameter. This call therefore
    // reaches that function, not this same-named one, and does not recurse.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties()
    ) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            color = DialogBackgroundColor,
            elevation = 8.dp,
            content = content
        )
    }
}
