/*
 * Shows a card dialog that previews an image for an enhance model, lets the user pick one of the
 * model's variants, and confirms or closes. EnhanceDialog stacks EnhanceBottomBar and CloseButton
 * in a Box. EnhanceBottomBar owns the selected-variant state and passes the state object down
 * through EnhanceImageSection to VariantList. The chips in VariantList write the tapped variant
 * back into that state. Confirming, closing or dismissing each set the caller's showState to
 * false, and confirm also reports the model and the current selection.
 */
package ai.prinolix.photoeditor.gallery.ui.components

import ai.prinolix.enhance.models.EnhanceImage
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceSampleImage
import ai.prinolix.enhance.models.EnhanceSuggestion
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors
import ai.prinolix.photoeditor.framework.utils.valueInPixels

import android.net.Uri

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.bumptech.glide.request.RequestOptions
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.mirator.facefix.R

import kotlin.math.roundToInt

/**
 * Fixed sample values that make up sampleModel below, giving it one suggestion and three variants
 * labelled 2x, 3x and 4x.
 */
private val onboardingList = listOf("Enhance resolution x2 times", "Fix blurry photos")
private val enhanceImage = EnhanceImage("#2F2F2F", "#2F2F2F", "ic_enhance")
private val sampleImage = EnhanceSampleImage("after.webp", "before.webp")

private val suggestionList = listOf(
    EnhanceSuggestion("ic_portrait_mono", 2)
)

/**
 * Only the first entry passes true as its first argument, so it alone differs from the others in
 * that flag.
 */
private val variantList = listOf(
    EnhanceVariant(true, 101, "2", "2x"),
    EnhanceVariant(false, 102, "3", "3x"),
    EnhanceVariant(false, 103, "4", "4x")
)

private val sampleModel = EnhanceModel(
    description = "Increases resolution x2 times and removes unwanted noise from the photo",
    sampleImage = sampleImage,
    guidelines = onboardingList,
    id = 1,
    image = enhanceImage,
    name = "enhance",
    title = "Enhance",
    suggestions = suggestionList,
    variants = variantList,
    null,
    false
)

// ENHANCE DIALOG ===================================================================================

@Composable
internal fun EnhanceDialog(
    index: Int = 0,
    showState: MutableState<Boolean> = remember { mutableStateOf(true) },
    model: EnhanceModel,
    imageUri: Uri,
    enabled: Boolean,
    onSelected: (EnhanceModel, EnhanceVariant?) -> Unit,
    onDismiss: () -> Unit = {},
) = Dialog(
    onDismissRequest = remember(onDismiss, showState) {
        {
            // A back press or outside tap runs the caller's callback first and then clears
            // showState. The remember keys rebuild this lambda only when onDismiss or showState is
            // replaced.
            onDismiss()
            showState.value = false
        }
    }
) {
    // Card container
    Card(shape = RoundedCornerShape(12.dp), elevation = 8.dp) {
        // The Box draws CloseButton after the bar, so the button sits on top of the image in the
        // card's top-end corner.
        Box {
            EnhanceBottomBar(
                showState = showState,
                model = model,
                imageUri = imageUri,
                index = index,
                enabled = enabled,
                onConfirm = onSelected
            )
            // Closing runs the same two steps as onDismissRequest, in the same order.
            CloseButton(
                Modifier.align(Alignment.TopEnd),
                showState = showState,
                onDismiss = onDismiss
            )
        }
    }
}

@Composable
internal fun EnhanceImageSection(
    modifier: Modifier = Modifier,
    variant: MutableState<EnhanceVariant?>,
    model: EnhanceModel,
    imageUri: Uri,
    index: Int
) = Box(
    modifier = modifier
) {
    // The same modifier is applied to both the Box and the image. With Modifier.size(327.dp) from
    // EnhanceBottomBar, both are 327dp squares, and only the image's top corners are rounded.
    GlideImage(
        imageModel = { imageUri },
        modifier = modifier.clip(
            RoundedCornerShape(
                topStart = 12f.dp,
                topEnd = 12f.dp
            )
        ),
        // Load the image at the size it is shown at
        requestOptions = {
            val size = 327.dp.valueInPixels.roundToInt()
            RequestOptions().override(size, size)
        },
        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        previewPlaceholder = index
    )

    // Variation section
    model.variants?.let { items ->
        VariantList(Modifier.align(Alignment.BottomCenter), state = variant, variants = items)
    }
}

/******************************
 **       VARIATION ROW      **
 ******************************/

@Composable
internal fun VariantList(
    modifier: Modifier = Modifier,
    state: MutableState<EnhanceVariant?>,
    variants: List<EnhanceVariant>
) {
    // Variants whose requireBase is true are never offered as chips. The filtered list is
    // recomputed only when the variants list changes.
    val displayList = remember(variants) { variants.filterNot { it.requireBase } }
    // The bar is drawn only when at least two variants remain. With zero or one left, nothing is
    // shown and the selection keeps the value it started with. For example, three variants with
    // none requiring base give three chips.
    if (displayList.size > 1) {
        Row(
            modifier
                .padding(bottom = 16.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(ThemeColors.variantBarBackground)
                .padding(horizontal = 32.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A chip is highlighted when the stored variant equals it by equals. Tapping a chip
            // stores that item in the shared state, and the change recomposes every chip.
            displayList.forEach { item ->
                VariantChip(
                    selected = state.value == item,
                    variant = item,
                    onClick = { state.value = item }
                )
            }
        }
    }
}

@Composable
internal fun VariantChip(
    selected: Boolean = false,
    variant: EnhanceVariant,
    onClick: () -> Unit,
) {
    // A 999dp radius is larger than half of the 32dp chip, so the corners clamp to half its size
    // and the chip is drawn as a circle.
    val chipShape = RoundedCornerShape(999.dp)
    // Each of the three colors animates toward its selected or unselected value whenever selected
    // flips. Text is primary on onPrimary when selected and onPrimary on chipBackground when not.
    val textColor by animateColorAsState(
        targetValue = if (selected)
            MaterialTheme.colors.primary else
            MaterialTheme.colors.onPrimary
    )
    val borderColor by animateColorAsState(
        if (selected)
            MaterialTheme.colors.primary else
            MaterialTheme.colors.onSecondary
    )
    val backgroundColor by animateColorAsState(
        if (selected)
            MaterialTheme.colors.onPrimary else
            ThemeColors.chipBackground
    )

    // Chip title
    Text(
        text = variant.title,
        modifier = Modifier
            .size(32.dp)
            .clip(chipShape)
            .border(width = 1.dp, color = borderColor, shape = chipShape)
            .background(backgroundColor)
            .padding(8.dp)
            .clickable(onClick = onClick),
        color = textColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button
    )
}

/******************************
 **        BOTTOM BAR        **
 ******************************/

@Composable
internal fun EnhanceBottomBar(
    showState: MutableState<Boolean>,
    model: EnhanceModel,
    imageUri: Uri,
    index: Int,
    enabled: Boolean,
    onConfirm: (EnhanceModel, EnhanceVariant?) -> Unit
) {
    // Selected enhance variant
    val selectedVariant = remember {
        // The initial selection is the first variant whose default is true. It is null when no
        // variant qualifies or when variants is null. remember has no keys, so a new model passed
        // later does not reset this state.
        mutableStateOf(
            value = model.variants
                ?.firstOrNull { it.default }
        )
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The state object itself is handed down rather than its value, so VariantChip taps update
        // the same selection that the button reads.
        EnhanceImageSection(
            Modifier.size(327.dp),
            selectedVariant,
            model,
            imageUri,
            index
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button passes the model and the current selection, which may be null, to onConfirm
        // and then hides the dialog. When enabled is false, only the subtitle changes to the
        // watch-an-ad string; the onClick lambda is the same either way.
        SubtitledButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 50.dp),
            onClick = {
                onConfirm(model, selectedVariant.value)
                showState.value = false
            },
            icon = R.drawable.arrow_forward,
            subtitle = if (!enabled) stringResource(R.string.watch_an_ad) else null,
            title = model.title,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/******************************
 **        Close BUTTON        **
 ******************************/

@Composable
internal fun CloseButton(
    modifier: Modifier = Modifier,
    showState: MutableState<Boolean>,
    onDismiss: () -> Unit
) {
    // The interaction source is remembered and paired with a null indication below, so taps on the
    // icon show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The callback runs before showState is cleared, matching the dialog's own dismiss path. The
    // keys rebuild the lambda only when either argument changes.
    val onClick: () -> Unit = remember(onDismiss, showState) {
        {
            onDismiss()
            showState.value = false
        }
    }
    Image(
        painter = painterResource(R.drawable.ic_close_dark),
        contentDescription = null,
        modifier = modifier
            .padding(16.dp)
            .size(30.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    )
}
