package ai.prinolix.photoenhancer.ui

import ai.prinolix.enhance.databinding.DialogEnhanceSummaryBinding
import ai.prinolix.enhance.ui.home.EnhanceSummaryDialog
import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGradientButton
import ai.prinolix.photoeditor.home.HomeContainerFragment
import ai.prinolix.premium.ui.IAPFragment
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import com.mirator.facefix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home's jobs as the app joins them: from MainActivity past the splash (onboarding already shown). */
@RunWith(AppTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h1200dp")
class HomeJobsTest {

    @Before
    fun onboardingShown() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("SharedPreferencePhotoStudio", Context.MODE_PRIVATE)
            .edit().putBoolean("onboarding_shown", true).commit()
    }

    private fun home(job: (MainActivity, HomeContainerFragment) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            awaitSplash(activity)
            idle()
            // The remote config's default shows the paywall over home on start; leave it first.
            val nav = activity.findNavController(R.id.navHost)
            assertEquals(R.id.premiumFragment, nav.currentDestination?.id)
            nav.popBackStack()
            idle()
            assertEquals(R.id.homeContainerFragment, nav.currentDestination?.id)
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
            job(activity, navHost.childFragmentManager.primaryNavigationFragment as HomeContainerFragment)
        }
    }

    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }

    private fun destination(activity: MainActivity) = activity.findNavController(R.id.navHost).currentDestination?.id

    /** Taps the Compose node that shows [text] (or its nearest clickable parent). */
    private fun tap(activity: MainActivity, text: String) {
        var node: SemanticsNode? = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun toolbarItem(container: HomeContainerFragment, description: Int): View {
        val toolbar = container.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == container.getString(description) }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeListsTheEnhanceModels() = home { activity, _ ->
        val shown = screenText(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Enhance", "Colorise", "Beautify")))
    }

    @Test
    fun modelOpensItsSummaryAndUseFeatureLeadsToTheGallery() = home { activity, container ->
        shadowOf(activity.application as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(activity, "Colorise")
        val dialog = container.childFragmentManager.findFragmentByTag(EnhanceSummaryDialog::class.java.simpleName) as EnhanceSummaryDialog
        val binding = DataBindingUtil.getBinding<DialogEnhanceSummaryBinding>(dialog.requireView())!!
        (binding.actionButton.root as ComposeGradientButton).onClick!!.onClick(null)
        idle()
        assertEquals(R.id.extendedGalleryFragment, destination(activity))
    }

    @Test
    fun premiumIconShowsThePaywallWithoutPlansWhenBillingIsOut() = home { activity, container ->
        toolbarItem(container, R.string.go_premium).performClick()
        idle()
        assertEquals(R.id.premiumFragment, destination(activity))
        idle()
        // The paywall is a dialog destination: its texts are in its own window.
        val paywall = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments
            .filterIsInstance<IAPFragment>().single()
        val shown = screenText(paywall.requireView())
        assertTrue(shown.toString(), "Could not load the plans" in shown)
    }

    @Test
    fun settingsIconLeadsToSettingsWhoseRowStartsItsIntent() = home { activity, container ->
        toolbarItem(container, R.string.settings).performClick()
        idle()
        assertEquals(R.id.settingsFragment, destination(activity))
        tap(activity, "Contact support")
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
    }
}
