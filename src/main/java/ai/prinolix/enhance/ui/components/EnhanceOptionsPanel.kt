/*
 * Draws the enhancement controls for one EnhanceModel: an optional outlined row of variant
 * choices, then a row of icon buttons, one for each suggestion. EnhancePanel lays out both parts
 * and passes taps up through callbacks. It pairs the model with each chosen variant before calling
 * onVariantSelected. VariantList draws the variant choices and sends taps on locked premium
 * variants to onPremium instead of selecting them. Nothing is remembered here: the selected
 * variant comes in as a parameter, so the highlight changes only when the caller passes a new one.
 */
package ai.prinolix.enhance.ui.components

import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceSuggestion
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors.accent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mirator.facefix.R

@Composable
fun EnhancePanel(
    modifier: Modifier = Modifier,
    model: EnhanceModel,
    variant: EnhanceVariant?,
    isPremiumUser: Boolean,
    onSuggestionSelected: (EnhanceSuggestion) -> Unit,
    onVariantSelected: (model: EnhanceModel, variant: EnhanceVariant) -> Unit,
    onPremium: () -> Unit,
) {
    Row(
        modifier = modifier,
    ) {
        // The variant list and its 8.dp spacer appear only when the model has variants; otherwise
        // the suggestion icons start at the row's left edge.
        if (model.variants != null) {
            // weight(1f, true) gives the variant list all width left over after the suggestions
            // row takes its natural size.
            VariantList(
                modifier = Modifier.weight(1f, true),
                variant = variant,
                variants = model.variants,
                isPremiumUser = isPremiumUser,
                onVariantSelected = { onVariantSelected(model, it) },
                onPremium = onPremium,
            )
            Spacer(Modifier.width(8.dp))
        }

        //----------------- Suggestions -----------------
        Row(
            horizontalArrangement = Arrangement.spacedBy(36.dp)
        ) {
            // One shape is used for both clip and border, so the touch ripple and the outline
            // share the same 10.dp corners.
            val suggestionShape = RoundedCornerShape(10.dp)

            // Modifier order sets the sizes. The top padding lies outside the clickable area,
            // while the 9.dp padding lies inside it around a 34.dp icon. Each button is therefore
            // 34 + 2 × 9 = 52.dp square, the same height as a variant cell, and both sit 8.dp from
            // the top.
            model.suggestions.forEach { suggestion ->
                val suggestionModifier = Modifier
                    .padding(top = 8.dp)
                    .clip(suggestionShape)
                    .border(2.dp, accent, suggestionShape)
                    .clickable { onSuggestionSelected(suggestion) }
                    .padding(9.dp)
                    .size(34.dp)
                val context = LocalContext.current
                // The drawable is looked up at runtime by the name in suggestion.icon, so that
                // string must match a drawable resource name in the app package.
                val resId = context.resources.getIdentifier(
                    /* name = */ suggestion.icon,
                    /* defType = */ "drawable",
                    /* defPackage = */ context.packageName
                )
                val iconPainter = painterResource(resId)
                Image(painter = iconPainter, contentDescription = null, modifier = suggestionModifier)
            }
        }
    }
}

@Composable
private fun VariantList(
    modifier: Modifier = Modifier,
    variant: EnhanceVariant?,
    variants: List<EnhanceVariant>,
    isPremiumUser: Boolean,
    onVariantSelected: (EnhanceVariant) -> Unit,
    onPremium: () -> Unit,
) {
    // The same shape is used for the outline and the selected-cell background, so the highlight
    // fills the outline's rounded corners.
    val shape = RoundedCornerShape(10.dp)

    //-------------- Variants -------------------
    Box(
        modifier = modifier.height(IntrinsicSize.Min),
    ) {
        // Outline drawn behind the variant row
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .border(width = 1.dp, color = accent, shape = shape)
        )

        // The row uses the same 8.dp top padding as the outline box. The outer Box's
        // IntrinsicSize.Min height lets the fillMaxSize outline match the row's height.
        Row(
            modifier = Modifier
                .background(color = Color.Transparent)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // Each variant gets an equal share of the width. A cell is highlighted when it equals
            // the selected variant under ==. A variant is locked only when it is premium and the
            // user is not.
            variants.forEach { item ->
                val isPremiumItem = item.isPremium && !isPremiumUser
                Box(
                    modifier = Modifier
                        .height(52.dp)
                        .weight(1f, true)
                        .background(
                            color = if (variant == item) accent else Color.Transparent,
                            shape = shape
                        )
                        .clickable {
                            // Tapping a locked variant never selects it; it only calls onPremium.
                            if (isPremiumItem) onPremium()
                            else onVariantSelected(item)
                        },
                ) {
                    Text(
                        text = item.description,
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6,
                    )

                    // The premium badge sits at the cell's right end, 8.dp in from the edge, on
                    // top of the centred text.
                    if (isPremiumItem) {
                        Image(
                            painter = painterResource(R.drawable.ic_premium_actions),
                            modifier = Modifier
                                .size(32.dp, 16.dp)
                                .align(Alignment.CenterEnd)
                                .offset(x = (-8).dp),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
