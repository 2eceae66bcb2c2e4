/*
 * Runs MediaStoreRepository.loadMedia against the fake files table, which is refilled before each
 * test with six rows that vary album, date, size, type and duration. The tests check which rows
 * the request's limits let through and in what order.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.MediaType
import ai.prinolix.photoeditor.gallery.factories.MediaRequest
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MediaStoreRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each row is placed so that one rule excludes it: huge.jpg by its size, empty.jpg for being
     * zero bytes, film.mp4 by its duration, and both videos by an image request.
     */
    @Before fun fill() {
        FakeMediaStore.install()
        FakeMediaStore.add(context, "old.jpg", "Camera", "image/jpeg", modified = 100)
        FakeMediaStore.add(context, "new.png", "Screenshots", "image/png", modified = 300)
        FakeMediaStore.add(context, "huge.jpg", "Camera", "image/jpeg", modified = 200, size = 2_000_000)
        FakeMediaStore.add(context, "clip.mp4", "Camera", "video/mp4", modified = 250, duration = 30_000)
        FakeMediaStore.add(context, "film.mp4", "Camera", "video/mp4", modified = 260, duration = 90_000)
        FakeMediaStore.add(context, "empty.jpg", "Camera", "image/jpeg", modified = 400, size = 0)
    }

    @Test fun imagesNewestFirstWithinTheSizeLimit() {
        // With 1_000 as the first argument, old.jpg at exactly 1_000 bytes is kept while huge.jpg
        // and the zero-byte empty.jpg are dropped. new.png (modified 300) comes before old.jpg
        // (modified 100).
        val media = MediaStoreRepository(context, MediaRequest(1_000, 59)).loadMedia()
        assertEquals(listOf("new.png", "old.jpg"), media.map { it.name })
        assertEquals("Screenshots", media[0].album)
    }

    @Test fun videosUpToTheLongestDuration() {
        // Keeps clip.mp4 at 30_000 ms, drops film.mp4 at 90_000 ms, and returns no image rows.
        val media = MediaStoreRepository(context, MediaRequest(MediaType.VIDEO, maxDuration = 59)).loadMedia()
        assertEquals(listOf("clip.mp4"), media.map { it.name })
    }
}
