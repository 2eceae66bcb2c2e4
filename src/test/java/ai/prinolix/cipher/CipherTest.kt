/*
 * Tests ConfigDecryptor against a real AES encryption made inside the test. It also tests
 * CipherInitializer, which reads its settings from Firebase Remote Config: it must end Ready with
 * the stock settings and Error with settings it cannot use. A default FirebaseApp exists around
 * each test because remote config depends on it. initAndWait runs init on a background dispatcher
 * and keeps pumping the Robolectric main looper until that job ends.
 */
package ai.prinolix.cipher

import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class CipherTest {
    @Before fun startFirebase() {
        // Remote config and the initializer both need a default app before any test body runs.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    }

    /**
     * Deleting the default app lets the next test initialize a fresh one with its own remote
     * config defaults.
     */
    @After fun stopFirebase() = FirebaseApp.getInstance().delete()

    @Test fun decryptsWhatWasEncryptedWithTheConfiguredKeyAndIv() {
        // A random 32-byte key gives AES-256, which matches the 256 passed below, and CBC needs a
        // 16-byte IV.
        val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val encrypt = Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
        val secret = Base64.encodeToString(encrypt.doFinal("https://example.test/api".toByteArray()), Base64.DEFAULT)
        // The arguments are the algorithm, the key size, the transformation, then the IV and the
        // key as Base64 text. Flag 0 is Base64.DEFAULT.
        val decryptor = ConfigDecryptor(
            CipherConfig("AES", 256, "AES/CBC/PKCS5Padding", Base64.encodeToString(iv, 0), Base64.encodeToString(key, 0))
        )
        assertEquals("https://example.test/api", decryptor.decrypt(secret))
        // The cipher is reset by doFinal, so a second value decrypts too.
        assertEquals("https://example.test/api", decryptor.decrypt(secret))
    }

    @Test fun readyAfterFetchingWellFormedSettings() {
        val initializer = CipherInitializer()
        initAndWait(initializer)
        assertEquals(CipherState.Ready, initializer.state.value)
        assertEquals("AES/CTR/NoPadding", initializer.remoteConfig.getString("transformation"))
    }

    @Test fun errorAfterItsRetriesWithBrokenSettings() {
        // Replaces the defaults before the initializer is built, using a transformation string
        // that no cipher can be created from.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("algorithm" to "AES", "transformation" to "AES/NONE/Broken", "iv" to "AAAA", "key" to "AAAA")
        )
        val initializer = CipherInitializer()
        initAndWait(initializer)
        assertTrue(initializer.state.value is CipherState.Error)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun initAndWait(initializer: CipherInitializer) {
        // The task listeners run on the main looper, so the init runs off it while the test idles it.
        val job = GlobalScope.launch(Dispatchers.IO) { initializer.init(3) }
        // Sleeping between idles keeps the loop from spinning while the IO job runs.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
