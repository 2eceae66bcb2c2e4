/*
 * Checks that saving a PDF before any image is loaded first reports Saving and then Failed. The
 * states arrive as saveResult events, which an observer registered at construction collects in
 * order.
 */
package ai.prinolix.share

import ai.prinolix.photoeditor.framework.utils.Event
import ai.prinolix.share.models.ShareState
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class ShareViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val vm = ShareViewModel(ShareStorage(context))
    private val states = mutableListOf<ShareState?>()

    init {
        // observeForever needs no lifecycle owner, so every event from construction on is
        // recorded.
        vm.saveResult.observeForever { event: Event<ShareState?> -> states.add(event.getContent()) }
    }

    @Test
    fun saveAsPdfWithoutAnImageFails() {
        runBlocking { SaveAsPdfJob(vm, Uri.fromFile(File(context.cacheDir, "x.pdf"))).run() }
        assertEquals(ShareState.Saving, states[0])
        assertTrue(states[1] is ShareState.Failed)
    }
}
