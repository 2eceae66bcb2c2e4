/*
 * Tests how EnhanceViewModel turns saved state into a WorkManager request and how the result comes
 * back. startEnhance builds the worker's input data from the enhanceType, enhanceVariant and
 * imageUri entries of the SavedStateHandle. Under the synchronous test executor the worker runs to
 * its end, and its outcome reaches processingState. ResultObserver maps a finished WorkInfo into
 * the saved enhanceUri and the load state.
 */
package ai.prinolix.enhance.ui.enhance

import ai.prinolix.cipher.CipherConfig
import ai.prinolix.cipher.CipherKeys
import ai.prinolix.cipher.ConfigDecryptor
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.payments.PaymentClient
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.preferences.PurchaseValidator
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import java.util.UUID
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class EnhanceViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * A dynamic proxy for PaymentClient whose every call throws, so any billing use during these
     * tests fails at once.
     */
    private val billing = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PaymentClient::class.java)
    ) { _, _, _ -> error("not used") } as PaymentClient

    private fun viewModel(state: SavedStateHandle) = EnhanceViewModel(
        context, state, json, EnhanceRepository(context, json),
        PurchasePreferences(context, PurchaseValidator(context, billing))
    )

    @Before fun setUp() {
        // SynchronousExecutor runs enqueued work without a background thread, so the work's final
        // state can be read directly below.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        // Settings that decode the server's address to unusable text, as the placeholder ones do.
        CipherKeys.decryptor = ConfigDecryptor(
            CipherConfig("AES", 128, "AES/CTR/NoPadding", "AAAAAAAAAAAAAAAAAAAAAA==", "AAAAAAAAAAAAAAAAAAAAAA==")
        )
    }

    @Test fun queuesTheWorkerWithItsInputsAndShowsTheErrorWhenItFails() {
        val input = Uri.fromFile(context.cacheDir.resolve("enhance_image_body"))
        // The variant is saved only as the id 2, but the request must carry a whole EnhanceVariant
        // serialized as JSON.
        val vm = viewModel(SavedStateHandle(mapOf("enhanceType" to "ENHANCE", "enhanceVariant" to 2, "imageUri" to input)))

        vm.startEnhance()
        // Lets observers posted to the main thread deliver the work's outcome to processingState.
        shadowOf(Looper.getMainLooper()).idle()

        val request = vm.workRequest!!
        val data = request.workSpec.input
        assertEquals(input.toString(), data.getString("imageUri"))
        // The saved type ENHANCE goes into the request in lower case.
        assertEquals("enhance", data.getString("enhanceType"))
        assertEquals(2, Json.decodeFromString<EnhanceVariant>(data.getString("enhanceVariant")!!).id)
        // WorkManager also tags each request with its worker class name; removing that tag leaves
        // only the view model's own tag.
        assertEquals(setOf("enhanceService"), request.tags - request.workSpec.workerClassName)
        // The worker cannot reach a server without the hidden address, so the work fails.
        assertEquals(WorkInfo.State.FAILED, vm.workManager.getWorkInfoById(request.id).get()!!.state)
        assertEquals(EnhanceViewModel.LoadState.ERROR, vm.processingState.value)
    }

    @Test fun aSucceededWorkPublishesItsResultFileAndDone() {
        val vm = viewModel(SavedStateHandle())
        val result = "file:///data/tmp123ENHANCED_IMAGE2"

        // Feeds a succeeded WorkInfo straight to the observer and skips WorkManager entirely. Its
        // output holds the result URI as text under enhanceImageBytes.
        vm.ResultObserver(MutableLiveData()).onChanged(
            WorkInfo(UUID.randomUUID(), WorkInfo.State.SUCCEEDED, emptySet(), workDataOf("enhanceImageBytes" to result))
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Uri.parse(result), vm.savedState.get<Uri>("enhanceUri"))
        assertEquals(EnhanceViewModel.LoadState.DONE, vm.processingState.value)
    }
}
