/*
 * Holds two composable lambdas for the payment screen. The first builds three fixed plans and
 * renders them with PackagesScreen. The second draws a centred two-line label for a button. Both
 * are stored as values, so callers must invoke them from inside composition.
 */
package ai.prinolix.premium.ui.screens

import ai.prinolix.premium.models.PlanType
import ai.prinolix.premium.models.VyroPackages
import ai.prinolix.premium.ui.mocks.PackageDetailMock
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PaymentScreenComposables {

    /**
     * The three packages are rebuilt each time this lambda recomposes. Because PackageClickHandler
     * is passed in, tapping a package has no effect.
     */
    val plansLambda: @Composable () -> Unit = {
        val packages = VyroPackages(
            PackageDetailMock(
                type = PlanType.WEEKLY,
                price = 150.0,
                subscriptionPeriod = "week"
            ),
            PackageDetailMock(
                type = PlanType.YEARLY, price = 1800.0, subscriptionPeriod = "month"
            ),
            PackageDetailMock(
                type = PlanType.LIFETIME, price = 1500.0, subscriptionPeriod = "lifetime"
            )
        )
        PackagesScreen(packages, PackageClickHandler)
    }

    /**
     * The RowScope receiver lets this fill a Material Button's content slot. Together,
     * fillMaxWidth and CenterHorizontally centre both lines across the full button width.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The explicit fontSize and color take precedence over the values in the h4 style, so
            // the heading stays at 18sp in the onPrimary colour.
            Text(
                "Continue",
                color = MaterialTheme.colors.onPrimary,
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )
            // A secondary line at 12sp, which overrides the body1 style's size.
            Text(
                "No free trail",
                color = MaterialTheme.colors.onPrimary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
