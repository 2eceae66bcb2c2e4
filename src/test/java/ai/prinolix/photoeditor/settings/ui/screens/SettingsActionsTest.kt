/*
 * Runs each settings action against a Robolectric activity and reads back the intent that the
 * action started, checking its action, extras or data. The helper `started` invokes an action as a
 * no-argument function and then takes the next started activity from the activity's shadow. Each
 * action therefore has to start one activity before its intent is read.
 */
package ai.prinolix.photoeditor.settings.ui.screens

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsActionsTest {

    /**
     * The activity is built but taken through no lifecycle step. Its shadow still records
     * startActivity calls, which is all these tests read.
     */
    private val app = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get()

    private fun started(action: () -> Unit): Intent {
        action()
        // nextStartedActivity removes the intent from the recorded queue, so two calls in one test
        // read two separate intents in order. It yields null if the action started nothing.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun shareAppSendsTheStoreLinkThroughTheChooser() {
        val chooser = started(ShareAppAction(app))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent under EXTRA_INTENT. Only the end of the shared text is
        // checked, so any text before the link is left free.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://bit.ly/example"))
    }

    @Test
    fun mailActionsCarryTheirSubjects() {
        val support = started(SupportEmailAction(app))
        assertEquals(Intent.ACTION_SENDTO, support.action)
        assertEquals("Support PhotoTune", support.getStringExtra(Intent.EXTRA_SUBJECT))
        // This runs a second action, so the subject comes from a second, separate intent.
        assertEquals("PhotoTune Feature Suggestion", started(FeatureSuggestionAction(app)).getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun linkActionsViewTheirPages() {
        val insta = started(OpenInstagramAction(app))
        assertEquals(Intent.ACTION_VIEW, insta.action)
        assertEquals("https://www.instagram.com/example_app/", insta.dataString)
        assertTrue(started(OpenDocsAction(app)).dataString!!.startsWith("https://docs.google.com/"))
    }
}
