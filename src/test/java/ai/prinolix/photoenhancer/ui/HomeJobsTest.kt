/*
 * Takes the app from MainActivity past the splash to home, with onboarding marked as shown
 * beforehand, and hands the activity and HomeContainerFragment to each test. On start the paywall
 * sits over home, so `home` pops it and checks both destinations. Tests tap by text across windows
 * and click toolbar items by content description. They can also swap in HeldInterstitial, which
 * holds the screen until the test emits an ad status. Remote flags are turned on through in-app
 * defaults.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.enhance.databinding.DialogEnhanceSummaryBinding
import ai.prinolix.ads.base.CallbackAd
import ai.prinolix.ads.loops.status.BasicLoopStatus
import ai.prinolix.enhance.ui.home.EnhanceHomeFragment
import ai.prinolix.enhance.ui.home.EnhanceSummaryDialog
import ai.prinolix.photoeditor.framework.ads.InterstitialAdProvider
import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGradientButton
import ai.prinolix.photoeditor.home.HomeContainerFragment
import ai.prinolix.premium.ui.IAPFragment
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mirator.facefix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's jobs as the app joins them: from MainActivity past the splash (onboarding already shown). */
@RunWith(AppTestRunner::class)
@Config(application = App::class, qualifiers = "w360dp-h1200dp")
class HomeJobsTest {

    @Before
    fun onboardingShown() {
        // commit writes synchronously, unlike apply, so the flag is stored before MainActivity
        // launches.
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
            // Fails at once if the first screen is anything other than the paywall.
            assertEquals(R.id.premiumFragment, nav.currentDestination?.id)
            nav.popBackStack()
            idle()
            assertEquals(R.id.homeContainerFragment, nav.currentDestination?.id)
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
            job(activity, navHost.childFragmentManager.primaryNavigationFragment as HomeContainerFragment)
        }
    }

    /**
     * The dialog is looked up by its class's simple name as the tag. The cast to a nullable type
     * gives null while no dialog is shown.
     */
    private fun summary(container: HomeContainerFragment) =
        container.childFragmentManager.findFragmentByTag(EnhanceSummaryDialog::class.java.simpleName) as EnhanceSummaryDialog?

    private fun destination(activity: MainActivity) = activity.findNavController(R.id.navHost).currentDestination?.id

    /**
     * One second of looper time follows each tap, so its navigation or dialog is in place before
     * the test reads it.
     */
    private fun tap(activity: MainActivity, text: String) {
        tap(windows(activity), text)
        idle()
    }

    /** Turns a remote flag on through its in-app default (the template sets no flags). */
    private fun flagOn(name: String) {
        // setDefaultsAsync is not awaited; the assertion checks that the value is already readable
        // and fails if it is not.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(name to "true"))
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean(name))
    }

    /** A test-owned interstitial: counts its loads; the test sends its status. */
    private class HeldInterstitial : InterstitialAdProvider {
        var loads = 0
        /**
         * A one-slot buffer lets tryEmit hand a status to a collector that is not suspended at
         * that moment; with no buffer, tryEmit would fail then.
         */
        override val status = MutableSharedFlow<BasicLoopStatus>(extraBufferCapacity = 1)
        /**
         * Loading only counts. No ad is ever delivered, so the screen waits until the test emits a
         * status.
         */
        override fun loadAd(scope: CoroutineScope, onCallbackAd: (CallbackAd<*, *>) -> Unit) { loads++ }
    }

    /**
     * Matches toolbar children by content description; first throws when none matches.
     */
    private fun toolbarItem(container: HomeContainerFragment, description: Int): View {
        val toolbar = container.requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == container.getString(description) }
    }

    @Test
    fun homeListsTheEnhanceModels() = home { activity, _ ->
        val shown = screenText(activity.window.decorView)
        // The shown list is the failure message, so a failure prints what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Enhance", "Colorise", "Beautify")))
    }

    @Test
    fun modelOpensItsSummaryAndUseFeatureLeadsToTheGallery() = home { activity, container ->
        shadowOf(activity.application as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap(activity, "Colorise")
        val dialog = summary(container)!!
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

    @Test
    fun modelTapWaitsForTheInterstitialWhenTheFeatureSelectionAdIsOn() = home { activity, container ->
        flagOn("enable_feature_selection_ad")
        val ad = HeldInterstitial()
        // The fake replaces the home fragment's provider before the tap, so the tap's load goes to
        // it.
        container.childFragmentManager.fragments.filterIsInstance<EnhanceHomeFragment>().single().interstitialAdProvider = ad
        tap(activity, "Colorise")
        assertEquals(1, ad.loads)
        // No summary while the ad is pending; emitting FAILED releases it.
        assertNull(summary(container))
        ad.status.tryEmit(BasicLoopStatus.FAILED)
        idle()
        assertNotNull(summary(container))
    }

    @Test
    fun paywallCloseWaitsForTheInterstitialWhenTheIapScreenAdIsOn() {
        // Unlike the tests that go through `home`, this test stays on the paywall shown at start.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            awaitSplash(activity)
            idle()
            flagOn("enable_iap_screen_ad")
            val paywall = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments
                .filterIsInstance<IAPFragment>().single()
            val ad = HeldInterstitial().also { paywall.interstitialAdProvider = it }
            tap(activity, "Close")
            assertEquals(1, ad.loads)
            // Close does not leave the paywall while the ad is loading. The failed status below is
            // what lets it go back to home.
            assertEquals(R.id.premiumFragment, destination(activity))
            ad.status.tryEmit(BasicLoopStatus.FAILED)
            idle()
            assertEquals(R.id.homeContainerFragment, destination(activity))
        }
    }
}
