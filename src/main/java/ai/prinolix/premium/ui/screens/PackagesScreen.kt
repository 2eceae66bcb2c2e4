/*
 * Lists the three plans from VyroPackages and turns a tap on a row into onPurchase with that
 * plan's details. PackagesScreen stacks the rows in a padded column, centred vertically with 16dp
 * gaps, and the private PackageRow draws one plan as a full-width clickable line of text.
 */
package ai.prinolix.premium.ui.screens

import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.premium.models.PremiumPackage
import ai.prinolix.premium.models.VyroPackages
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * All plans, one row each; tapping a row buys that plan.
 */
@Composable
fun PackagesScreen(packages: VyroPackages, onPurchase: (SkuDetailsModel) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, alignment = androidx.compose.ui.Alignment.CenterVertically)
    ) {
        // The order is fixed as weekly, yearly, lifetime; each row's click closes over its own
        // plan, so a tap buys exactly the plan shown on that row.
        listOf(packages.weekly, packages.yearly, packages.lifetime).forEach { plan ->
            PackageRow(plan) { onPurchase(plan.details) }
        }
    }
}

@Composable
private fun PackageRow(plan: PremiumPackage, onClick: () -> Unit) {
    // WEEKLY becomes "Weekly: " followed by displayPrice(). clickable sits before padding, so the
    // padded area is tappable too.
    Text(
        text = "${plan.type.name.lowercase().replaceFirstChar { it.uppercase() }}: ${plan.displayPrice()}",
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.h4,
    )
}
