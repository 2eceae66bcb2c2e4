/*
 * Drives SplashViewModel with a real CipherInitializer and Firebase on Robolectric's main looper.
 * Its three LiveData flags are read as [isLoading, isFetched, hasError]. Time is moved with
 * idleFor, so the minimum splash time passes without real waiting. Firebase is initialised before
 * each test and deleted after it, so each test sets its own remote config defaults.
 */
package ai.prinolix.photoenhancer.ui

import ai.prinolix.cipher.CipherInitializer
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SplashViewModelTest {
    @Before fun startFirebase() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    }

    @After fun stopFirebase() = FirebaseApp.getInstance().delete()

    /**
     * Observing each LiveData keeps it active, and idling the looper lets posted values land
     * before they are read.
     */
    private fun SplashViewModel.states(): List<Boolean?> {
        listOf(isLoading, isFetched, hasError).forEach { it.observeForever {} }
        shadowOf(Looper.getMainLooper()).idle()
        return listOf(isLoading.value, isFetched.value, hasError.value)
    }

    @Test fun loadingLastsUntilTheCipherIsReadyAndFiveSecondsPassed() {
        val viewModel = SplashViewModel(CipherInitializer())
        // Before launch the model is loading, with nothing fetched and no error.
        assertEquals(listOf(true, false, false), viewModel.states())
        viewModel.launchFetchSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Ready, but the minimum time has not passed yet.
        assertEquals(listOf(true, false, false), viewModel.states())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(false, true, false), viewModel.states())
    }

    @Test fun errorShowsAndRetryInitializesAgain() {
        val config = FirebaseRemoteConfig.getInstance()
        // The cipher cannot be built from these defaults, so after five seconds loading ends with
        // both isFetched and hasError set.
        config.setDefaultsAsync(mapOf("algorithm" to "AES", "transformation" to "AES/NONE/Broken", "iv" to "AAAA", "key" to "AAAA"))
        val viewModel = SplashViewModel(CipherInitializer())
        viewModel.launchFetchSplash()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(false, true, true), viewModel.states())

        // These defaults give a working cipher. With isRetrying set, a plain idle is enough for
        // the retry to finish, with no second five-second wait.
        config.setDefaultsAsync(mapOf("transformation" to "AES/CTR/NoPadding", "iv" to "AAAAAAAAAAAAAAAAAAAAAA==",
            "key" to "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="))
        viewModel.isRetrying.value = true
        viewModel.launchFetchSplash()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), viewModel.states())
    }
}
