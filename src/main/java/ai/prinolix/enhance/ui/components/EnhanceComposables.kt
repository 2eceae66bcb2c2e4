/*
 * Renders EnhanceModel entries as a grid of tappable icon tiles. EnhanceModelList splits the
 * models into rows and hands each one to ModelItem, which stacks an ImageIcon above the title and
 * may add a premium badge. The click routing and the badge both test premium && !unlocked, so they
 * agree only while the list passes its unLocked flag down unchanged.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.enhance.models.EnhanceImage
import ai.prinolix.enhance.models.EnhanceModel
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mirator.facefix.R

@Composable
fun EnhanceModelList(
    columnCount: Int = 2,
    models: List<EnhanceModel>,
    onClick: (EnhanceModel) -> Unit,
    unLocked: Boolean,
    onPremium: (EnhanceModel) -> Unit
) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(22.dp)) {
        // One list item per row of columnCount models
        models.chunked(columnCount).forEach { rowModels ->
            item {
                // chunked throws IllegalArgumentException if columnCount is zero or negative. With
                // five models and columnCount 2 the rows hold 2, 2 and 1 tiles, and since each
                // tile has weight 1f the lone last tile spans the full row.
                Row {
                    // A premium model tapped while locked goes to onPremium instead of onClick,
                    // and the whole tile, badge included, is one tap target.
                    rowModels.forEach { model ->
                        ModelItem(
                            modifier = Modifier
                                .weight(1f)
                                .clickable { if (model.premium && !unLocked) onPremium(model) else onClick(model) },
                            model = model,
                            unlocked = unLocked
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ImageIcon( image: EnhanceImage ) {
    val context = LocalContext.current
    // getIdentifier resolves the drawable by name at runtime, and remember keeps the result until
    // the icon name changes.
    val drawableId = remember( image.icon ) { context.resources.getIdentifier( image.icon, "drawable", context.packageName ) }
    // Clip precedes background so the gradient gets rounded corners, and padding follows it,
    // leaving 46dp of the 76dp tile for the drawable. Color.parseColor throws
    // IllegalArgumentException on an unrecognised color string, and getIdentifier returns 0 when
    // no drawable has the icon name.
    Image(
        painter = painterResource( drawableId ),
        contentDescription = "Icon",
        modifier = Modifier
            .size( 76.dp )
            .clip( RoundedCornerShape( 14.dp ) )
            .background(
                Brush.horizontalGradient(
                    listOf( ComposeColor(Color.parseColor(image.bgStartColor)), ComposeColor(Color.parseColor(image.bgEndColor)) )
                )
            )
            .padding( 15.dp )
    )
}

@Composable
fun ModelItem( modifier: Modifier = Modifier, model: EnhanceModel, unlocked: Boolean ) = Box(
    modifier = modifier
) {
    // The badge aligns to this content-sized inner Box, so it sits at the corner of the icon and
    // title rather than of the weighted cell.
    Box( modifier = Modifier.align( Alignment.Center ) ) {
        Column(
            modifier = Modifier.padding( 8.dp ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageIcon( model.image )
            Spacer( modifier = Modifier.height( 8.dp ) )
            Text(
                text = model.title,
                color = MaterialTheme.colors.background,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy( fontWeight = FontWeight.Bold )
            )
        }
        // Shown under the same condition that sends taps to onPremium.
        if (model.premium && !unlocked) Image(
            painter = painterResource( R.drawable.ic_premium_bg ),
            contentDescription = null,
            modifier = Modifier
                .align( Alignment.TopEnd )
                .size( 30.dp )
        )
    }
}
