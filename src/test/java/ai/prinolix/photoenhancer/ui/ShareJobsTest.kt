/*
 * Shows ShareFragment over whatever screen the nav host holds after the splash, with a fixed
 * content uri, and runs each test against that sheet. Targets are tapped through the sheet's
 * RecyclerView at the target's ordinal position. Started intents, toasts and dialogs are read from
 * Robolectric shadows.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGradientButton
import ai.prinolix.share.ShareFragment
import ai.prinolix.share.listing.ShareTarget
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.mirator.facefix.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The share sheet's jobs, the sheet shown over the app's current screen for an image. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class ShareJobsTest {
    private val image = Uri.parse("content://media/external/images/media/7")

    private fun sheet(job: (MainActivity, ShareFragment) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            awaitSplash(activity)
            // fragments[0] is the nav host's first child fragment, and the sheet is shown on that
            // fragment's child fragment manager.
            val screen = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments[0]
            val sheet = ShareFragment().apply { arguments = bundleOf("contentUri" to image) }
            sheet.show(screen.childFragmentManager, "share")
            idle()
            job(activity, sheet)
        }
    }

    private fun tapTarget(sheet: ShareFragment, target: ShareTarget) {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvShareOptions)!!
        // Relies on the list rows following the ShareTarget enum order, so that an ordinal is an
        // adapter position.
        list.findViewHolderForAdapterPosition(target.ordinal)!!.itemView.performClick()
        idle()
    }

    @Test
    fun targetWithoutItsAppShowsTheMessage() = sheet { _, sheet ->
        tapTarget(sheet, ShareTarget.WhatsApp)
        assertEquals("Supporting application not found.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun targetStartsItsShareIntentWithTheImageAndMessage() = sheet { activity, sheet ->
        val app = ComponentName(ShareTarget.Instagram.packageName!!, "Share")
        shadowOf(activity.packageManager).addActivityIfNotPresent(app)
        shadowOf(activity.packageManager).addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        tapTarget(sheet, ShareTarget.Instagram)
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(ShareTarget.Instagram.packageName, sent.`package`)
        assertEquals(image, sent.getParcelableExtra(Intent.EXTRA_STREAM))
        assertEquals(activity.getString(R.string.share_message), sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun previewOpensWithTheImageAndBackReturns() = sheet { activity, sheet ->
        val nav = activity.findNavController(R.id.navHost)
        val before = nav.currentDestination!!.id
        // The preview title opens the preview destination with the same contentUri.
        sheet.requireView().findViewById<android.view.View>(R.id.ivPreviewTitle)!!.performClick()
        idle()
        assertEquals(R.id.previewFragment, nav.currentDestination!!.id)
        assertEquals(image, nav.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri"))
        // Back through the dispatcher leaves the preview and returns to the screen that the sheet
        // sat over.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(before, nav.currentDestination!!.id)
    }

    @Test
    fun closeShowsTheDialogWhichDismissesTheSheet() = sheet { _, sheet ->
        (sheet.binding!!.gradientButton.root as ComposeGradientButton).onClick!!.onClick(null)
        idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnOk)!!.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun saveAsPdfAsksForTheDocumentAndReportsAFailedSave() = sheet { activity, sheet ->
        val status = sheet.requireView().findViewById<TextView>(R.id.saveStatus)!!
        status.performClick()
        val ask = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.intent.action)
        assertEquals("application/pdf", ask.intent.type)
        // The test's image is not in MediaStore, so the PDF cannot be drawn.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(activity.cacheDir, "out.pdf"))))
        // Up to 20 rounds of one second of looper time plus a 20 ms sleep, while the status
        // differs from the error text, because the save reports back asynchronously.
        repeat(20) { if (status.text != activity.getString(R.string.something_went_wrong)) { idle(); Thread.sleep(20) } }
        assertEquals(activity.getString(R.string.something_went_wrong), status.text)
    }
}
