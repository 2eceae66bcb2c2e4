/*
 * Shows ShareBottomSheet for a saved image uri. It checks that tapping an app's icon starts a send
 * intent aimed at that app's package, carrying the image and a read grant, and that Close writes
 * false into the visibility state it was given.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import ai.prinolix.hostedIn
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ShareBottomSheetTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = hostedIn(compose)

    @Test fun anAppIconSendsTheSavedImageToThatAppAndCloseHidesTheSheet() {
        val saved = Uri.parse("content://media/external/images/media/1")
        val visible = mutableStateOf(true)
        // The sheet receives the MutableState itself, so it can hide itself by writing false into
        // it.
        compose.setContent { ShareBottomSheet(visible, saved) }

        compose.onNodeWithContentDescription("WhatsApp").performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity returns the one the click started.
        val sent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        // The stream extra carries exactly the saved uri.
        assertEquals(saved, IntentCompat.getParcelableExtra(sent, Intent.EXTRA_STREAM, Uri::class.java))
        // Masking with the flag checks that the read grant is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)

        compose.onNodeWithText("Close").performClick()
        assertFalse(visible.value)
    }
}
