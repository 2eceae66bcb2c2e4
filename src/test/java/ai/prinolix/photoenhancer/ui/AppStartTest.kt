/*
 * Launches MainActivity under the app's own runner and App class, and holds the screen helpers
 * that the other app tests share. awaitSplash advances the Robolectric main looper in bounded
 * steps. screenText walks views and Compose semantics to list the shown text, and windows adds
 * showing dialogs to the activity window. tap finds a Compose node by text or click label across
 * those windows and runs its click action, and screenshot draws a view to a PNG. Tests call
 * awaitSplash first and idle after each action before they read text.
 */
package ai.prinolix.photoenhancer.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import org.robolectric.annotation.Config
import com.mirator.facefix.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (see README): creates App from the manifest, launches MainActivity as Android
 * would, lets the splash finish, prints what the screen shows and saves a screenshot under target/.
 */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun splashFinishesIntoOnboardingOnFirstStart() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val nav = activity.findNavController(R.id.navHost)
            // Right after launch the graph sits on the splash; onboarding only follows once the
            // splash has finished.
            assertEquals(R.id.splashFragment, nav.currentDestination?.id)
            awaitSplash(activity)
            assertEquals(R.id.onboardingFragment, nav.currentDestination?.id)
            // One more second of main-looper time lets the onboarding screen settle before its
            // texts are read and drawn.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            val shown = screenText(activity.window.decorView)
            println("Screen shows: $shown")
            assertTrue(shown.isNotEmpty())
            screenshot(activity.window.decorView, "start-screen.png")
        }
    }
}

/** Lets the cipher set-up (on an IO thread) finish and the splash's minimum time pass. */
fun awaitSplash(activity: MainActivity) {
    val nav = activity.findNavController(R.id.navHost)
    // At most 100 rounds of 100 ms looper time, each followed by a 20 ms real sleep that gives the
    // IO thread wall-clock time, which idling the looper does not. It returns as soon as the
    // destination leaves the splash. If the splash never ends, the loop runs out and the caller's
    // assertion fails.
    for (i in 0 until 100) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (nav.currentDestination?.id != R.id.splashFragment) return
        Thread.sleep(20)
    }
}

/** Runs the main looper a second, in bounded steps (some screens animate without end). */
fun idle() = repeat(5) { ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS) }

/** The texts that the views and Compose screens show, in drawing order. */
fun screenText(view: View): List<String> = when {
    // A hidden or gone view contributes nothing, and neither do its children.
    view.visibility != View.VISIBLE -> emptyList()
    // A Compose root is read through its semantics rather than its child views.
    // getAllSemanticsNodes(true) uses the merged tree, so text merged into a parent is reported
    // with that parent. Every text a node carries is kept.
    view is RootForTest -> view.semanticsOwner.let { owner ->
        owner.getAllSemanticsNodes(true)
    }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    // Blank TextViews are dropped, so an empty label adds no entry.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
    else -> emptyList()
}

/** The activity's window and the dialogs shown over it (Compose dialogs and dialog destinations). */
fun windows(activity: MainActivity): List<View> =
    listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

/**
 * The search stops at a Compose root, so it does not look for further roots inside that root's
 * children.
 */
private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the Compose node in [windows] that shows [text] or is labelled so (or its nearest clickable parent). */
fun tap(windows: List<View>, text: String) {
    // Uses the unmerged tree (false), so the node that owns the text is found and then climbed.
    // first throws NoSuchElementException when nothing matches. The earliest match in window order
    // wins, so the activity window comes before dialogs.
    var node: SemanticsNode? = windows.flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsActions.OnClick)?.label == text
        }
    // Climbs to the nearest ancestor with an OnClick action, such as a text inside a clickable
    // row. If no ancestor has one, node ends null and the next line throws.
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

fun screenshot(view: View, name: String) {
    // The view must already be laid out: createBitmap rejects a zero width or height.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // target/ is relative to the test run's working directory and is created if absent; a file
    // with the same name is overwritten.
    File("target").mkdirs()
    File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
