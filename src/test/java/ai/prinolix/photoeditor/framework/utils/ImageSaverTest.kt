/*
 * Exercises saveImageToGallery against Robolectric's shadow content resolver, which records insert
 * and update statements and lets a test register the output stream for a uri. A successful save
 * inserts a pending MediaStore entry, then clears IS_PENDING with one update to the uri it
 * returned. A write that fails throws and leaves no update. A third test checks that
 * BitmapUtils.loadBitmap for a missing file ends cancelled.
 */
package ai.prinolix.photoeditor.framework.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ImageSaverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun savesAJpegUnderPicturesPhotoEnhancerAndPublishesIt() {
        val file = context.cacheDir.resolve("result.jpg")
        // A real 4x4 JPEG on disk gives the saver a readable source file.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }

        val uri = runBlocking { saveImageToGallery(file.absolutePath, ImageFormat.JPEG, context) }

        val resolver = shadowOf(context.contentResolver)
        // single() also requires that exactly one insert happened.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        val values = insert.contentValues
        assertEquals("Pictures/PhotoEnhancer", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The display name is "PhotoStudio_", then digits only, then ".jpg".
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("PhotoStudio_\\d+\\.jpg")))
        // The entry stays hidden while written, then is made visible.
        assertEquals(true, values.getAsBoolean(MediaStore.MediaColumns.IS_PENDING))
        val update = resolver.updateStatements.single()
        // The update targets the uri the save returned, so the entry it publishes is the one it
        // inserted.
        assertEquals(uri, update.uri)
        assertEquals(false, update.contentValues.getAsBoolean(MediaStore.MediaColumns.IS_PENDING))
    }

    @Test fun aFailedWriteIsThrownAndNotPublished() {
        val file = context.cacheDir.resolve("result.jpg")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        val resolver = shadowOf(context.contentResolver)
        // The test relies on the first insert yielding id 1. The saver's stream for that uri then
        // throws on the first byte written.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
            object : OutputStream() { override fun write(b: Int) = throw IOException("No space left on device") })

        // runCatching turns the exception thrown out of runBlocking into a failed Result that the
        // test can inspect.
        val saved = runCatching { runBlocking { saveImageToGallery(file.absolutePath, ImageFormat.JPEG, context) } }

        assertTrue(saved.isFailure)
        // With no update, IS_PENDING is never cleared on the inserted entry.
        assertTrue(resolver.updateStatements.isEmpty())
    }

    @Test fun aFailedLoadEndsTheBitmapLoad() {
        // Dispatchers.Unconfined runs the body on this thread at once, up to its first suspension,
        // so the load starts without any dispatcher loop.
        val load = CoroutineScope(Dispatchers.Unconfined).async {
            BitmapUtils.loadBitmap(context, Uri.fromFile(context.cacheDir.resolve("missing.jpg")), DiskCacheStrategy.NONE, true)
        }
        // Polls up to 100 times, 20 ms apart (about two seconds in all), idling the main looper
        // each time so that callbacks posted to it run, until the deferred completes.
        repeat(100) { if (!load.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The failed load ends the deferred as cancelled, not with a value.
        assertTrue(load.isCancelled)
    }
}
