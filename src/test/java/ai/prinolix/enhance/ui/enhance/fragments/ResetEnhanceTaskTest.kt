/*
 * Tests that ResetEnhanceTask caches a picked image for enhancement. The task reads the fragment's
 * uri and type states, writes a scaled JPEG into the cache, and records that file's URI and the
 * type in the view model's saved state. The test sets those fragment fields by hand instead of
 * through a lifecycle. It then polls the saved state, because the task fills it asynchronously.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.enhance.api.EnhanceType
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.enhance.ui.enhance.EnhanceViewModel
import ai.prinolix.payments.PaymentClient
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.preferences.PurchaseValidator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toFile
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Bitmap encode and decode real pixels, so the cached file's format and
 * size can be checked.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResetEnhanceTaskTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun cachesTheImageScaledToTheBoxAsJpeg() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val json = Json { ignoreUnknownKeys = true }
        val billing = java.lang.reflect.Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(PaymentClient::class.java)
        ) { _, _, _ -> error("not used") } as PaymentClient
        val picked = context.cacheDir.resolve("picked.png")
        // The source is a 2512 by 1256 PNG, a 2:1 image larger than the cached output.
        picked.outputStream().use { Bitmap.createBitmap(2512, 1256, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val model = EnhanceViewModel(
            context, SavedStateHandle(), json, EnhanceRepository(context, json),
            PurchasePreferences(context, PurchaseValidator(context, billing))
        )
        val fragment = EnhanceFragment().apply {
            viewModel = model
            uriState = mutableStateOf(Uri.fromFile(picked))
            typeState = mutableStateOf(EnhanceType.COLORISE)
            variantState = mutableStateOf(null)
        }

        ResetEnhanceTask(fragment, context).run()
        val state = fragment.viewModel.savedState
        // Polls for up to ten seconds, idling the main looper so that work posted there can run,
        // until imageUri appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (state.get<Uri>("imageUri") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("COLORISE", state.get<String>("enhanceType"))
        val cached = state.get<Uri>("imageUri")!!.toFile()
        assertEquals(context.cacheDir.resolve("enhance_image_body"), cached)
        // inJustDecodeBounds reads only the size and MIME type, without decoding any pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        cached.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        assertEquals("image/jpeg", bounds.outMimeType)
        // Both sides are halved, 2512 to 1256 and 1256 to 628, which keeps the 2:1 ratio.
        assertEquals(1256 to 628, bounds.outWidth to bounds.outHeight)
    }
}
