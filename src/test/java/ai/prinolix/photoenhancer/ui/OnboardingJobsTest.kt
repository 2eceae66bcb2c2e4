/*
 * Steps through onboarding on a first start by tapping Next until "Get started" shows, then taps
 * it. It checks that the paywall is over home and that the onboarding flag is stored.
 */
package ai.prinolix.photoenhancer.ui

import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.mirator.facefix.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Onboarding on a first start, through to its last page. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OnboardingJobsTest {

    @Test
    fun onboardingsLastPageLeadsHomeWithThePaywallOverIt() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            awaitSplash(activity)
            val nav = activity.findNavController(R.id.navHost)
            // Up to ten rounds, each tapping Next only while "Get started" is not yet shown and
            // then running a second of looper time for the page change. Rounds after the last page
            // only idle.
            repeat(10) {
                if ("Get started" !in screenText(activity.window.decorView)) tap(windows(activity), "Next")
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            }
            tap(windows(activity), "Get started")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(R.id.premiumFragment, nav.currentDestination?.id)
            // Popping the paywall reveals home, which shows that home sits beneath it on the back
            // stack.
            nav.popBackStack()
            assertEquals(R.id.homeContainerFragment, nav.currentDestination?.id)
            // Mode 0 is MODE_PRIVATE; this is the same file and key that HomeJobsTest writes
            // beforehand.
            assertTrue(activity.getSharedPreferences("SharedPreferencePhotoStudio", 0).getBoolean("onboarding_shown", false))
        }
    }
}
