/*
 * Builds a Compose paywall screen that shows a three-step free-trial timeline, the yearly price
 * with its monthly equivalent, a start button and a link to all plans. PlanOptionsContent reads
 * the yearly package from VyroPackages, derives a monthly figure from it, and caches both along
 * with the annotated price line. The start button passes the yearly package's details to
 * onPackageSelected, and the link calls onSelectAllPackages. Each timeline step is a FeatureRow.
 * FeatureRow draws a vertical Divider from under its icon down through its subtitle, so
 * consecutive rows look like one connected line.
 */
package ai.prinolix.premium.ui.screens

import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.photoeditor.framework.ui.components.buttons.PrimaryButton
import ai.prinolix.premium.models.VyroPackages
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.facefix.R

/**
 * Lays out the screen from top to bottom. The weighted spacers split the leftover height 2:1,
 * putting two parts above the headline and one part above the price text.
 */
@Composable
fun PlanOptionsContent(
    packages: VyroPackages,
    showTrailText: Boolean,
    onPackageSelected: (SkuDetailsModel) -> Unit,
    onSelectAllPackages: () -> Unit
) {
    val yearly = remember(packages) { packages.yearly }
    // The monthly figure comes from the yearly package, not from a separate monthly package, so
    // both prices always describe the same plan.
    val monthly = remember(packages) { packages.yearly.toMonthly() }

    // Rebuilt only when a price or the trial flag changes. With the flag on, the text reads "7-day
    // free trial, later " followed by the bold yearly "/year" price and then the monthly price in
    // parentheses. With the flag off, the text starts straight at the bold yearly price.
    val text = remember(yearly, monthly, showTrailText) {
        buildAnnotatedString {
            if (showTrailText) append("7-day free trial, later ")
            withStyle(SpanStyle(fontWeight = FontWeight.W800)) {
                append("${yearly.formattedPrice()}/year")
            }
            append(" (${monthly.formattedPrice()}/month)")
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.primary)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.free_trial_working),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 55.dp),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(fontSize = 36.sp)
            )
            Spacer(Modifier.height(38.dp))
            FeatureRow(
                iconRes = R.drawable.ic_lock,
                title = stringResource(R.string.today),
                subtitle = stringResource(R.string.today_desc)
            )
            FeatureRow(
                iconRes = R.drawable.ic_refresh,
                title = stringResource(R.string.in_five_days),
                subtitle = stringResource(R.string.in_five_days_desc)
            )
            // The final step passes premiumOnly = false, so no line runs below the last icon.
            FeatureRow(
                iconRes = R.drawable.ic_check,
                title = stringResource(R.string.in_seven_days),
                subtitle = stringResource(R.string.in_seven_days_desc),
                premiumOnly = false
            )
            Spacer(Modifier.weight(0.5f))
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 71.dp),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.W500)
            )
            Spacer(Modifier.height(20.dp))
            // The button always selects the yearly package, whatever showTrailText is. Other plans
            // are reachable only through the link below it.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { onPackageSelected(yearly.details) },
                iconRes = R.drawable.ic_next_arrow_head,
                text = stringResource(R.string.start_free_trial)
            )
            Spacer(Modifier.height(11.dp))
            Text(
                text = stringResource(R.string.show_all_plans),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable(onClick = onSelectAllPackages),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4.copy(textDecoration = TextDecoration.Underline)
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

// Vertical line that links the steps of the timeline.
@Composable
fun Divider(modifier: Modifier = Modifier) {
    // Padding is applied before the width, so the total width is 14 + 4 + 14 = 32dp. This matches
    // the 32dp icon and centres the 4dp line under it.
    Box(
        modifier = modifier
            .padding(horizontal = 14.dp)
            .width(4.dp)
            .background(MaterialTheme.colors.onSecondary)
    )
}

/**
 * Draws one timeline step: an icon with a title, then the subtitle indented past the icon column.
 * When premiumOnly is true, a connecting line runs from the icon's centre to the bottom of the
 * subtitle.
 */
@Composable
fun FeatureRow(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    premiumOnly: Boolean = true
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, end = 20.dp)
    ) {

        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.size(32.dp)) {
                // The 16dp line is bottom-aligned in the 32dp icon box, so it covers only the
                // lower half under the icon. It meets the subtitle row's line without poking above
                // the icon.
                if (premiumOnly) {
                    Divider(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .height(16.dp)
                    )
                }
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = title,
                    modifier = Modifier.size(32.dp)
                )
            }
            Spacer(Modifier.width(16.dp))
            Text(
                text = title,
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.h3.copy(fontSize = 19.sp)
            )
        }

        // Intrinsic height lets the line fill the height of the subtitle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        ) {
            // With the line hidden, a 32dp spacer takes its place so the subtitle stays aligned
            // with subtitles in rows that do draw the line.
            if (premiumOnly) {
                Divider(Modifier.fillMaxHeight())
            } else {
                Spacer(Modifier.width(32.dp))
            }
            Spacer(Modifier.width(16.dp))
            // The 24dp bottom padding counts toward the row's intrinsic height. The line therefore
            // also spans the gap to the next step's icon, which joins the steps visually.
            Text(
                text = subtitle,
                modifier = Modifier.padding(bottom = 24.dp),
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.body1.copy(fontSize = 15.sp)
            )
        }
    }
}
