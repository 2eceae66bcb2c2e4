/*
 * Runs a paged onboarding flow. It first loads before/after bitmaps for every item and shows a
 * spinner until they arrive. It then layers a crossfading comparison image, the page text with a
 * next button, an optional back button and page dots. OnboardingScreen owns the current page index
 * and passes it down: OnboardingPage's button advances it or calls onFinish on the last page, and
 * BackButton steps it back.
 */
package ai.prinolix.onboarding.ui.screens

import ai.prinolix.onboarding.models.OnboardingItem
import ai.prinolix.photoeditor.framework.ui.components.CompareImage
import ai.prinolix.photoeditor.framework.ui.components.buttons.SubtitledButton
import ai.prinolix.photoeditor.framework.ui.theming.ThemeColors
import ai.prinolix.photoeditor.framework.utils.BitmapUtils

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.mirator.facefix.R

@Composable
fun OnboardingScreen(
    items: List<OnboardingItem>,
    onFinish: () -> Unit
) {

    val context = LocalContext.current
    // Index into both items and pageImages. It stays within 0..items.size-1 because forward moves
    // stop at the last page and going back is only offered above 0.
    var currentPage by remember {
        mutableStateOf(0)
    }
    // Passed to CompareImage. It is only ever set to false, on the first next press, and keeps
    // that value for the rest of the flow.
    val visible = remember { mutableStateOf(true) }

    // An empty list doubles as the "not loaded yet" signal for the branch below.
    val pageImages = remember { mutableStateOf(emptyList<PageImages>()) }

    // Loads the before/after bitmaps of every item
    LaunchedEffect(key1 = items) {
        // The whole list is assigned once, so the screen switches from spinner to pages in one
        // step. Because the effect is keyed on items, passing a different list reloads everything.
        pageImages.value = items.map { item ->
            PageImages(
                BitmapUtils.loadBitmap(context, item.comparison.before),
                BitmapUtils.loadBitmap(context, item.comparison.after)
            )
        }
    }

    // An empty items list maps to an empty pageImages list, so in that case the spinner stays on
    // screen.
    if (pageImages.value.isEmpty())
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    else
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {

            // Fades for 500 ms between the old and new page image. pageImages keeps the order of
            // items because it was built with map, so it can be indexed by the page number.
            Crossfade(
                targetState = currentPage,
                animationSpec = tween(
                    durationMillis = 500
                )
            ) { targetState ->
                PageImage(
                    pageImages = pageImages.value[targetState],
                    visible = visible.value
                )
            }

            // With 3 items, presses on pages 0 and 1 move to pages 1 and 2. A press on page 2
            // (items.size - 1) calls onFinish and leaves the page unchanged.
            OnboardingPage(items, currentPage) {
                visible.value = false
                if (currentPage < items.size - 1) {
                    currentPage += 1
                } else {
                    onFinish()
                }
            }

            // Shown only from page 1 onward, so the decrement can never push the index below 0.
            if (currentPage > 0) {
                BackButton(
                    modifier = Modifier.align(alignment = Alignment.TopStart),
                ) {
                    --currentPage
                }
            }

            // Pads by the start, end and bottom system bar insets but not the top, which keeps the
            // dots clear of the navigation bar. ProgressDots then adds its own 24dp of bottom
            // padding.
            ProgressDots(
                currentPage = currentPage,
                pageCount = items.size,
                modifier = Modifier
                    .composed {
                        padding(
                            rememberInsetsPaddingValues(
                                insets = LocalWindowInsets.current.systemBars,
                                applyStart = true,
                                applyTop = false,
                                applyEnd = true,
                                applyBottom = true
                            )
                        )
                    }
                    .align(Alignment.BottomCenter)
            )
        }
}

/**
 * Draws the comparison full screen and then stretches the gradient drawable over it with
 * FillBounds. Because the gradient comes second, it is drawn on top of the comparison.
 */
@Composable
fun PageImage(
    pageImages: PageImages,
    visible: Boolean
) {
    CompareImage(
        modifier = Modifier
            .fillMaxSize(),
        visible = visible,
        before = pageImages.before,
        after = pageImages.after
    )
    Image(
        modifier = Modifier
            .fillMaxSize(),
        painter = painterResource(
            id = R.drawable.gradiant
        ),
        contentDescription = null,
        contentScale = ContentScale.FillBounds)

}

/**
 * Reads items[currentPage], so the caller must keep currentPage in range. The content is stacked
 * at the bottom, inside 32dp padding plus the same system bar insets used for the dots.
 */
@Composable
fun OnboardingPage(
    items: List<OnboardingItem>, currentPage: Int, onNext: () -> Unit
) {

    val item = items[currentPage]

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp)
            .composed {
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.systemBars,
                        applyStart = true,
                        applyTop = false,
                        applyEnd = true,
                        applyBottom = true
                    )
                )
            },
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = item.title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = item.description,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1.copy(fontSize = 15.sp)
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Uses the same last-page test as the handler in OnboardingScreen, so the button reads
        // "get started" exactly when a press will call onFinish.
        SubtitledButton(
            text = stringResource(
                if (currentPage == items.size - 1) R.string.get_started else R.string.next
            ),
            icon = R.drawable.ic_next_arrow_head,
            placeholder = R.drawable.ic_next_arrow_head,
            onClick = onNext
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Padding is applied before clip and clickable, so only the clipped circle of the image responds
 * to taps, not the padding around it.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(id = R.drawable.ic_back_rounded_dark),
        contentDescription = null,
        modifier = modifier
            .padding(
                start = 32.dp,
                top = 47.dp
            )
            .clip(CircleShape)
            .clickable(onClick = onClick)
    )
}

/**
 * Draws one dot per page, with the dot for currentPage in white and the rest in elevatedSurface.
 * For example, pageCount 4 and currentPage 1 gives a white second dot among three darker ones.
 */
@Composable
fun ProgressDots(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pageCount: Int
) {
    Row(
        modifier = modifier
            .padding(bottom = 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {

        // Padding comes before size, so each dot takes up 10dp of width while its visible circle
        // is 6dp.
        val indicatorModifier = Modifier
            .padding(horizontal = 2.dp)
            .size(6.dp)
            .clip(CircleShape)

        repeat(pageCount) { index ->
            if (index == currentPage) {
                Box(modifier =
                    indicatorModifier.background(Color.White)
                )
            }
            else {
                Box(modifier = indicatorModifier.background(
                    ThemeColors.elevatedSurface
                ))
            }
        }
    }
}
