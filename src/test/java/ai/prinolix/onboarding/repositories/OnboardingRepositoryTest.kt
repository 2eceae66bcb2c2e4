/*
 * Builds an OnboardingRepository on top of an EnhanceRepository and checks that its pages follow
 * the models' onboarding entries, in order, with string and drawable names resolved to the app's
 * resources.
 */
package ai.prinolix.onboarding.repositories

import ai.prinolix.enhance.repositories.EnhanceRepository
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirator.facefix.R
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OnboardingRepositoryTest {
    @Test fun pagesComeFromTheModelsOnboardingEntries() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // ignoreUnknownKeys lets parsing skip fields the data carries but the models do not
        // declare, instead of failing.
        val items = OnboardingRepository(context, EnhanceRepository(context, Json { ignoreUnknownKeys = true })).items
        assertEquals(listOf("Enhance", "Colorise", "Beautify"), items.map { it.title })
        // The description is compared with the resolved string, not with a resource name.
        assertEquals(context.getString(R.string.color_desc), items[1].description)
        // Drawable names resolve to ids, and the two pictures of a page differ.
        assertEquals(R.drawable.onboarding_enhance_before, items[0].comparison.before)
        // Every page needs a non-zero after id that differs from its before id.
        assertTrue(items.all { it.comparison.after != 0 && it.comparison.after != it.comparison.before })
    }
}
