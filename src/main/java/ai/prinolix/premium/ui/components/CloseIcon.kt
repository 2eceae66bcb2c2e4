/*
 * Draws the gray close drawable with the fixed content description "Close" for accessibility
 * services; it adds no click handling, so tapping and placement come entirely from the modifier
 * the caller passes.
 */
package ai.prinolix.premium.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import com.mirator.facefix.R

/**
 * The 36dp size is chained after the caller's modifier, so any size the caller already set takes
 * precedence.
 */
@Composable
fun CloseIcon(
    modifier: Modifier
) {
    Image(
        painterResource(R.drawable.ic_close_gray),
        modifier = modifier.size(36.dp),
        contentDescription = "Close",
    )

}
