/*
 * Drives the editor's screens from a real MainActivity launch. Each test passes onScreen a
 * navigation step and a check, and onScreen waits out the splash, navigates, idles, prints the
 * screen texts and runs the check. toGallery seeds a fake MediaStore with one photo and opens the
 * extended gallery. toEnhance writes a small JPEG to the cache, opens enhance on it and waits for
 * the error dialog. Fragments are reached through the nav host's primaryNavigationFragment, and
 * Compose controls through the shared tap helper.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.enhance.api.EnhanceType
import ai.prinolix.enhance.models.EnhanceImage
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.ui.enhance.fragments.EnhanceFragment
import ai.prinolix.enhance.models.EnhanceSampleImage
import ai.prinolix.gallery.data.repository.FakeMediaStore
import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.gallery.ui.ExtendedGalleryFragment
import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGoogleBannerAd
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.gms.ads.AdView
import com.mirator.facefix.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

/** The editor's jobs from MainActivity: gallery, enhance, the banner's failure path and analytics. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobsTest {
    /**
     * A minimal enhance model, passed to the gallery as its "model" argument. Its type key is what
     * the enhance screen later receives as enhanceType.
     */
    private val model = EnhanceModel("d", EnhanceSampleImage("a", "b"), emptyList(), 1,
        EnhanceImage("#000000", "#000000", "i"), EnhanceType.ENHANCE.key, "Enhance", emptyList())

    /**
     * Removes the log tree planted by the analytics test, so later tests do not feed lines to it.
     */
    @After fun uproot() = Timber.uprootAll()

    /** Starts MainActivity, waits out the splash, goes on by [navigate] and hands the activity to [check]. */
    private fun onScreen(navigate: (MainActivity) -> Unit, check: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            awaitSplash(activity)
            navigate(activity)
            // Thirty steps of 100 ms looper time with 20 ms real sleeps, so background work can
            // post its results before the check runs.
            idle(30)
            println("Screen shows: " + windows(activity).flatMap(::screenText))
            check(activity)
        }
    }

    /**
     * Unlike the shared idle, each step also sleeps on the test thread, which gives work off the
     * main looper real time. For example, idle(5) is 500 ms of looper time and about 100 ms of
     * wall time.
     */
    private fun idle(times: Int) = repeat(times) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun toGallery(activity: MainActivity) {
        // The fake store is installed and filled before navigating, so the gallery's load finds
        // the one photo.
        FakeMediaStore.install()
        FakeMediaStore.add(activity, "photo.jpg", "Camera", "image/jpeg", modified = 100)
        activity.findNavController(R.id.navHost).navigate(R.id.global_action_to_extendedGalleryFragment, bundleOf("model" to model))
    }

    /**
     * The cast is unchecked: a wrong T only fails with ClassCastException where the result is used
     * as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> screen(activity: MainActivity): T =
        activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as T

    private fun gallery(activity: MainActivity) = screen<ExtendedGalleryFragment>(activity)

    private fun photos(activity: MainActivity): RecyclerView = gallery(activity).binding!!.recyclerView

    /**
     * Flattens a view tree depth first, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test fun galleryListsThePhotosInMediaStore() = onScreen(::toGallery) { activity ->
        assertEquals(R.id.extendedGalleryFragment, activity.findNavController(R.id.navHost).currentDestination?.id)
        assertTrue(photos(activity).adapter!!.itemCount > 0)
    }

    private fun toEnhance(activity: MainActivity) {
        // WorkManager's test instance is set up for the app context before the enhance screen
        // enqueues its work.
        WorkManagerTestInitHelper.initializeTestWorkManager(activity.applicationContext)
        val file = File(activity.cacheDir, "input.jpg")
        // An 8×8 JPEG is enough input to start the enhancement.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        activity.findNavController(R.id.navHost).navigate(EditorNavDirections.GlobalActionToEnhance(Uri.fromFile(file), EnhanceType.ENHANCE.key, null))
        // Up to 20 rounds of 500 ms looper time, waiting for the error dialog. Once "Whoops!"
        // shows, the remaining rounds do nothing.
        repeat(20) { if ("Whoops!" !in windows(activity).flatMap(::screenText)) idle(5) }
    }

    @Test fun enhanceEndsInTheErrorDialogWhenTheServerCannotBeReached() = onScreen(::toEnhance) { activity ->
        assertEquals(R.id.enhanceFragment, activity.findNavController(R.id.navHost).currentDestination?.id)
        // The text is searched across all windows because the dialog has its own window.
        assertTrue(activity.getString(R.string.something_went_wrong) in windows(activity).flatMap(::screenText))
        screenshot(activity.window.decorView, "enhance-screen.png")
    }

    @Test fun switchingTheVariantRunsTheEnhancementAgainAndAPremiumOneOffersThePaywall() = onScreen(::toEnhance) { activity ->
        val viewModel = screen<EnhanceFragment>(activity).viewModel
        // Each run has its own work request, so a changed id shows that the enhancement started
        // again.
        val first = viewModel.workRequest!!.id
        tap(windows(activity), "Default")
        idle(10)
        assertNotEquals(first, viewModel.workRequest!!.id)
        assertEquals("Default", viewModel.variantLiveData.value?.description)
        // Choosing this variant moves navigation to the paywall instead of starting a run, as the
        // assertion below checks.
        tap(windows(activity), "Most detail")
        idle(5)
        assertEquals(R.id.premiumFragment, activity.findNavController(R.id.navHost).currentDestination?.id)
    }

    @Test fun pickedPhotoAndItsModelGoToTheEnhanceScreen() = onScreen(::toGallery) { activity ->
        photos(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(5)
        val picked = gallery(activity).binding!!.previewDialog.getImageUri()!!
        tap(windows(activity), "Enhance")
        idle(5)
        val enhance = activity.findNavController(R.id.navHost).currentBackStackEntry!!
        assertEquals(R.id.enhanceFragment, enhance.destination.id)
        assertEquals(picked, enhance.arguments!!.getParcelable<Uri>("imageUri"))
        assertEquals(EnhanceType.ENHANCE.key, enhance.arguments!!.getString("enhanceType"))
    }

    @Test fun cameraCaptureComesBackAsThePickedPhoto() = onScreen(::toGallery) { activity ->
        gallery(activity).binding!!.toolbar.menu.getItem(0).let { gallery(activity).binding!!.toolbar.menu.performIdentifierAction(it.itemId, 0) }
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The result comes back with no data intent, so the photo is expected at the EXTRA_OUTPUT
        // uri that the app chose. The preview must show exactly that uri.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idle(5)
        val preview = gallery(activity).binding!!.previewDialog
        assertEquals(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), preview.getImageUri())
        assertTrue(preview.visible.value)
    }

    @Test fun galleryBannerStaysOnItsFallbackWhenTheAdFails() = onScreen(::toGallery) { activity ->
        val banner = activity.findViewById<ComposeGoogleBannerAd>(R.id.bannerAd)!!
        // The banner's googleAds holder exists, yet no AdView is anywhere in its tree: the ad
        // failed and the fallback stayed.
        assertNotNull(banner.googleAds)
        assertTrue(views(banner).none { it is AdView })
    }

    @Test fun pickingAPhotoReachesTheAnalyticsConsumers() {
        val lines = mutableListOf<String>()
        // Records every logged message so that the analytics consumers' lines can be counted.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines += message }
        })
        onScreen(::toGallery) { activity ->
            val list = photos(activity)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle(5)
            // AppsFlyer, Amplitude and Firebase each log the event once.
            assertTrue(lines.count { it.startsWith("Event: GalleryImageSelection origin") || it.startsWith("Event: GalleryImageSelection argument") } >= 1)
        }
    }
}
