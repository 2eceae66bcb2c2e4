/*
 * Renders IAPScreen with fixed inputs and checks its navigation and callbacks. The trial screen
 * leads to the full plan list, and each tap reports its plan through onPurchase. A failed plan
 * load shows its error, and Close calls onBack only once, even when tapped twice. The compose rule
 * takes effect through the RuleChain that hostedIn builds from it.
 */
package ai.prinolix.premium.ui.screens

import ai.prinolix.hostedIn
import ai.prinolix.payments.models.SkuDetailsModel
import ai.prinolix.photoeditor.framework.models.ResultState
import ai.prinolix.premium.models.VyroPackages
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.SkuDetails
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@OptIn(ExperimentalAnimationApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1200dp")
class IAPScreenTest {

    /**
     * Not annotated as a rule, so JUnit runs it only through the chain below.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = hostedIn(compose)

    /**
     * Every plan gets the same Rs 2.5 price (2,500,000 micros), so row texts differ only by plan
     * and period.
     */
    private fun sku(id: String) = SkuDetailsModel(SkuDetails(
        "{\"productId\":\"$id\",\"type\":\"subs\",\"price\":\"Rs\u00a02.5\",\"price_amount_micros\":2500000}"
    ))

    @Test
    fun trialScreenLeadsToAllPlansAndBuysTheTappedPlan() {
        // These weekly, yearly and lifetime ids are the products the three plans are built from.
        val packages = VyroPackages.from(listOf(sku("face_fix_weekly"), sku("face_fix_yearly"), sku("ff_lifetime")))
        val bought = mutableListOf<String>()
        compose.setContent {
            IAPScreen(
                packages = ResultState.Success(packages), purchaseState = null, showTrailText = true,
                onPurchase = { bought += it.sku }, onPurchaseStatus = {}, onBack = {},
            )
        }
        // Start free trial buys the yearly plan straight away, which is why face_fix_yearly comes
        // first in bought. Show all plans then opens the list, where the weekly row is tapped.
        compose.onNodeWithText("Start free trial").performClick()
        compose.onNodeWithText("Show all plans").performClick()
        compose.onNodeWithText("Weekly: Rs 2.5/week").performClick()
        assertEquals(listOf("face_fix_yearly", "face_fix_weekly"), bought)
    }

    @Test
    fun closeTakesOnlyTheFirstOfTwoQuickTaps() {
        // Compose state, so every onBack call recomposes the screen with showTrailText now true.
        var backs by mutableStateOf(0)
        compose.setContent {
            // The first tap recomposes the screen before the second one comes.
            IAPScreen(
                packages = ResultState.Error(IllegalStateException("Billing unavailable")), purchaseState = null,
                showTrailText = backs > 0, onPurchase = {}, onPurchaseStatus = {}, onBack = { backs++ },
            )
        }
        // Two taps 100 ms apart on the test clock; only the first may reach onBack.
        compose.onNodeWithContentDescription("Close").performClick()
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithContentDescription("Close").performClick()
        compose.mainClock.advanceTimeBy(100)
        assertEquals(1, backs)
    }

    @Test
    fun billingErrorShowsItsMessageAndCloseLeadsBack() {
        var closed = false
        compose.setContent {
            IAPScreen(
                packages = ResultState.Error(IllegalStateException("Billing unavailable")), purchaseState = null,
                showTrailText = false, onPurchase = {}, onPurchaseStatus = {}, onBack = { closed = true },
            )
        }
        // A failed load shows a fixed heading together with the exception's own message.
        compose.onNodeWithText("Could not load the plans").assertExists()
        compose.onNodeWithText("Billing unavailable").assertExists()
        compose.onNodeWithContentDescription("Close").performClick()
        assertEquals(true, closed)
    }
}
