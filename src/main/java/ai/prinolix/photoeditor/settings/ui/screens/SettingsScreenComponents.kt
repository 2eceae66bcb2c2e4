/*
 * Builds the settings screen in Compose: a gradient band, a header with a close button, an upgrade
 * card shown only to non-premium users, and a scrolling list of sectioned setting rows.
 * SettingsContent is the entry point. It draws GradientBox behind a column, and that column stacks
 * SettingsHeader, then ProFeatureCard when not premium, then a scrolling column. The scrolling
 * column renders each section through ResourceTitle and SettingsGroup. SettingsGroup picks corner
 * shapes by row position and puts a Divider between rows, so a multi-row section reads as one
 * rounded block.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import ai.prinolix.photoeditor.framework.ui.theming.ffeditorBlue
import ai.prinolix.photoeditor.framework.ui.theming.ffeditorOrange
import ai.prinolix.photoeditor.settings.ui.models.SettingItemData as SettingsItem
import ai.prinolix.photoeditor.settings.ui.models.SettingScreenItem as SettingsSection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.insets.Insets
import com.mirator.facefix.R

/**
 * Draws the decorative gradient band behind the header, rounded only at its bottom corners. The
 * height is a base plus the extra height passed in. With top = true and height = 24.dp it is 52 +
 * 24 = 76dp with 16dp corners. With top = false it is 175 + 24 = 199dp with 23dp corners, tall
 * enough to sit behind the upgrade card.
 */
@Composable
internal fun GradientBox(top: Boolean, height: Dp = 0.dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((if (top) 52.dp else 175.dp) + height)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        ffeditorOrange,
                        ffeditorBlue
                    )
                ),
                shape = RoundedCornerShape(
                    bottomEnd = if (top) 16.dp else 23.dp,
                    bottomStart = if (top) 16.dp else 23.dp
                )
            )
    )
}

/**
 * A fixed 47dp bar with the close icon pinned to the start edge. The title is aligned to the Box
 * centre rather than placed after the icon in a Row, so it stays centred on the full width
 * whatever the icon's size.
 */
@Composable
internal fun SettingsHeader(onCloseClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = Modifier
            .fillMaxWidth()
            .height(47.dp)
            .padding(horizontal = 25.dp)
    ) {
        // Close button
        Image(
            painter = painterResource(R.drawable.ic_close_dark),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClick = onCloseClick)
        )
        // Settings Header text
        Text(
            text = stringResource(R.string.settings),
            modifier = Modifier
                .align(Alignment.Center),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h4.copy(fontSize = 24.sp)
        )
    }
}

/**
 * The card inverts the theme: it is filled with onBackground and writes its text in background, so
 * it contrasts with the screen behind it. Callers pass already-resolved strings, not resource ids.
 */
@Composable
internal fun ProFeatureCard(
    modifier: Modifier = Modifier,
    title: String,
    items: List<String>,
    buttonText: String,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.onBackground,
                shape = RoundedCornerShape(23.dp)
            )
            .padding(start = 13.dp, top = 22.dp, end = 19.dp, bottom = 10.dp)
    ) {
        // title
        Text(
            text = title,
            color = MaterialTheme.colors.background,
            style = MaterialTheme.typography.h3
        )
        Spacer(Modifier.height(17.dp))
        // features
        items.forEach { feature ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_check_gradient),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp)
                )
                Spacer(Modifier.width(8.dp))
                // feature
                Text(
                    text = feature,
                    color = MaterialTheme.colors.background,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            // This spacer follows every feature, including the last one. So the gap between the
            // last feature and the button row is 7 + 19 = 26dp.
            Spacer(Modifier.height(7.dp))
        }
        Spacer(Modifier.height(19.dp))
        // button
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The button flips the card's colours back, using a background fill with onBackground
            // content. The Text below sets onBackground explicitly as well.
            Button(
                onClick = onClick,
                shape = RoundedCornerShape(12.5.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.onBackground
                ),
                contentPadding = PaddingValues(21.dp, 6.dp, 21.dp, 6.dp)
            ) {
                Text(
                    text = buttonText,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.h4
                )
            }
        }
    }
}

/**
 * The default sections are held in remember with no keys. They are built once per composition and
 * keep the Context read at that first composition, which every action captures. A caller can pass
 * its own list instead.
 */
@Composable
internal fun SettingsContent(
    padding: Insets = Insets.Empty,
    settings: List<SettingsSection> = LocalContext.current.let { context ->
        remember {
            // Sections appear in list order. The first has title 0, which the loop in the
            // scrolling column treats as "no heading", so the share row appears without a label.
            listOf(
                SettingsSection(
                    0,
                    listOf(SettingsItem(R.drawable.ic_share_gradient, R.string.share_app, ShareAppAction(context)))
                ),
                SettingsSection(
                    R.string.social,
                    listOf(SettingsItem(R.drawable.ic_instagram, R.string.instagram, OpenInstagramAction(context)))
                ),
                SettingsSection(
                    R.string.feedback,
                    listOf(
                        SettingsItem(R.drawable.ic_feature_gradient, R.string.suggest_feature, FeatureSuggestionAction(context)),
                        SettingsItem(R.drawable.ic_support_gradient, R.string.contact_support, SupportEmailAction(context))
                    )
                ),
                SettingsSection(
                    R.string.legal,
                    listOf(SettingsItem(R.drawable.ic_legal_gradient, R.string.privacy_policy, OpenDocsAction(context)))
                )
            )
        }
    },
    isPremium: Boolean,
    onTryPremium: () -> Unit,
    onClose: () -> Unit
) {
    // Only the inner column scrolls with this state. The header and the upgrade card stay fixed
    // above it.
    val state = rememberScrollState()

    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = Modifier
            .background(color = MaterialTheme.colors.background, shape = RectangleShape)
            .fillMaxSize()
    ) {
        // Premium users get the short band behind the header only, while others get the tall band
        // that reaches behind the upgrade card. padding.top is added so the band also covers the
        // inset area at the top.
        GradientBox(top = isPremium, height = padding.top.dp)

        // The top padding matches the amount added to GradientBox, so the header sits just below
        // the inset while the gradient still fills it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = padding.top.dp)
        ) {
            SettingsHeader(onCloseClick = onClose)

            // show pro banner when not purchase premium
            if (!isPremium) {
                Spacer(Modifier.height(18.dp))

                ProFeatureCard(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    title = stringResource(R.string.phototune_pro),
                    items = listOf(
                        stringResource(R.string.no_ads),
                        stringResource(R.string.access_to_premium),
                        stringResource(R.string.faster_image_processing),
                    ),
                    buttonText = stringResource(R.string.try_pro),
                    onClick = onTryPremium
                )

                Spacer(Modifier.height(42.dp))
            }

            // For non-premium users the space above the list is 18dp, the card, then 42 + 12dp.
            // Premium users get 12dp here plus the 42dp spacer inside the scroll area.
            Spacer(Modifier.height(12.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .verticalScroll(state)
            ) {
                if (isPremium) {
                    Spacer(Modifier.height(42.dp))
                }

                // A section whose title is 0 skips the heading and its 27dp and 15dp spacers.
                // After the loop, a bottom spacer of padding.bottom + 16dp lets the last row
                // scroll clear of the bottom inset.
                settings.forEach { item ->
                    if (item.title != 0) {
                        Spacer(Modifier.height(27.dp))
                        ResourceTitle(title = item.title)
                        Spacer(Modifier.height(15.dp))
                    }
                    SettingsGroup(items = item.items)
                }
                // navigation bar spacer
                Spacer(Modifier.height(padding.bottom.dp + 16.dp))
            }
        }
    }
}

/**
 * Shows a section heading from a string resource id. It fills the width so the heading starts at
 * the left edge inside the column's centred alignment.
 */
@Composable
internal fun ResourceTitle(
    @StringRes title: Int
) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h3
    )
}

/**
 * Chooses each row's shape by its position. Zero items draw nothing. One item uses
 * SettingsItemRow's default shape with all four corners rounded. With three items, index 0 gets
 * rounded top corners and a divider, index 1 is square with a divider, and index 2 gets rounded
 * bottom corners with no divider.
 */
@Composable
internal fun SettingsGroup(items: List<SettingsItem>) {
    when (items.size) {
        0 -> return
        1 -> SettingsItemRow(
            icon = items[0].icon,
            title = items[0].text,
            action = items[0].onClick
        )
        else -> items.forEachIndexed { i, item ->
            when (i) {
                0 -> {
                    SettingsItemRow(
                        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                        icon = item.icon,
                        title = item.text,
                        action = item.onClick
                    )
                    Divider()
                }
                // The index-0 branch is tested first. For two items, index 1 therefore lands here
                // as the bottom row, and the first row still gets its divider.
                items.size - 1 -> {
                    SettingsItemRow(
                        shape = RoundedCornerShape(bottomEnd = 15.dp, bottomStart = 15.dp),
                        icon = item.icon,
                        title = item.text,
                        action = item.onClick
                    )
                }
                else -> {
                    SettingsItemRow(
                        shape = RoundedCornerShape(0.dp),
                        icon = item.icon,
                        title = item.text,
                        action = item.onClick
                    )
                    Divider()
                }
            }
        }
    }
}

/**
 * Renders the separator between rows. A full-width 1dp strip in the row colour fills the gap so
 * the group stays one solid block, and a centred line at 80% width is drawn over it.
 */
@Composable
internal fun Divider() {
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = MaterialTheme.colors.onBackground)
        )
        // Box draws later children on top, so this shorter line is painted over the full-width
        // strip beneath it.
        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth(fraction = 0.8f)
                .height(1.dp)
                .background(color = Color(0x33D7D7D7))
        )
    }
}

/**
 * A single tappable setting row with an icon, a label and a trailing arrow. The default 15dp shape
 * rounds all corners, which suits a row that stands alone. The clickable modifier comes after
 * padding, so clicks register inside the padded content area, not on the 12/10/4/10dp margin.
 */
@Composable
internal fun SettingsItemRow(
    shape: RoundedCornerShape = RoundedCornerShape(15.dp),
    @DrawableRes icon: Int,
    @StringRes title: Int,
    action: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.onBackground,
                shape = shape
            )
            .padding(start = 12.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
            .clickable(onClick = action)
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        Spacer(Modifier.width(12.dp))

        Text(
            text = stringResource(title),
            color = MaterialTheme.colors.background,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 17.sp),
        )

        // Takes all the leftover width so the arrow is pushed to the end edge whatever the label's
        // length.
        Spacer(Modifier.weight(1f))

        // The arrow is tinted with the background colour to match the label text on the inverted
        // row fill.
        Image(
            painter = painterResource(R.drawable.ic_next_arrow_head),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.background)
        )
    }
}
