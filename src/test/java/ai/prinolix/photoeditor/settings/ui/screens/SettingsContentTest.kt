/*
 * Renders SettingsContent under a Compose rule and drives it by its visible texts. JUnit applies
 * the chain built by hostedIn, so the compose rule field itself carries no @Rule. One test checks
 * that the Pro card calls onTryPremium and that a row starts its mail intent without calling
 * onClose. The other checks that premium users get no card.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import ai.prinolix.hostedIn
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1200dp")
class SettingsContentTest {

    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = hostedIn(compose)

    @Test
    fun proCardLeadsToPremiumAndRowsRunTheirActions() {
        // Counters record how often each callback ran; these clicks are expected to fire onClose
        // zero times.
        var premium = 0
        var closed = 0
        compose.setContent { SettingsContent(isPremium = false, onTryPremium = { premium++ }, onClose = { closed++ }) }
        compose.onNodeWithText("Try Pro").performClick()
        compose.onNodeWithText("Contact support").performClick()
        assertEquals(1, premium)
        assertEquals(0, closed)
        // The row starts its intent from the compose rule's activity, so that activity's shadow
        // holds the mail intent.
        val mail = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Support PhotoTune", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun premiumUsersSeeNoProCard() {
        compose.setContent { SettingsContent(isPremium = true, onTryPremium = {}, onClose = {}) }
        compose.onNodeWithText("Share app").assertExists()
        compose.onNodeWithText("Try Pro").assertDoesNotExist()
    }
}
