/*
 * Draws a title bar as three children overlaid in one Box: a home icon at the start that calls
 * onBack, the title centred, and a rounded save label at the end that calls onAction. Box does not
 * measure children against each other, so a long title can run under the icon or the label.
 */
package ai.prinolix.enhance.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.facefix.R

@Composable
fun TopBar( modifier: Modifier = Modifier, onAction: () -> Unit, onBack: () -> Unit, title: String ) = Box(
    modifier = modifier
) {
    // Size comes before clickable, so only the 24dp icon responds to taps.
    Image(
        painter = painterResource( R.drawable.ic_home ),
        contentDescription = null,
        modifier = Modifier
            .size( 24.dp )
            .clickable( onClick = onBack )
            .align( Alignment.CenterStart )
    )
    Text(
        text = title,
        modifier = Modifier.align( Alignment.Center ),
        color = MaterialTheme.colors.background,
        style = MaterialTheme.typography.h4
    )
    // Clip and background precede clickable, keeping the press ripple inside the rounded shape,
    // and padding follows, so the padded area is part of the tap target.
    Text(
        text = stringResource( R.string.save ),
        modifier = Modifier
            .clip( RoundedCornerShape( 16.dp ) )
            .background( MaterialTheme.colors.secondary )
            .clickable( onClick = onAction )
            .padding( horizontal = 18.dp, vertical = 8.dp )
            .align( Alignment.CenterEnd ),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.h5.copy( fontSize = 15.sp )
    )
}
