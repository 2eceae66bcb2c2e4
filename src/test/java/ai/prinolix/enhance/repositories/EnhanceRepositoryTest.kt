/*
 * Decodes the shipped model listing through EnhanceRepository and checks its shape: three models
 * in a fixed order, names that parse to every EnhanceType in enum order, and the premium flags of
 * the models and of the first model's variants. ignoreUnknownKeys lets the listing carry fields
 * the models do not declare.
 */
package ai.prinolix.enhance.repositories

import ai.prinolix.enhance.api.EnhanceType
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class EnhanceRepositoryTest {
    @Test fun decodesTheShippedListing() {
        val models = EnhanceRepository(ApplicationProvider.getApplicationContext(), Json { ignoreUnknownKeys = true })
            .getEnhanceModels()
        assertEquals(listOf("Enhance", "Colorise", "Beautify"), models.map { it.title })
        // Every model's name is a request type the server knows.
        assertEquals(EnhanceType.values().toList(), models.map { EnhanceType.parse(it.name) })
        assertEquals(listOf(false, true), models[0].variants!!.map { it.isPremium })
        assertEquals(listOf(false, false, true), models.map { it.premium })
    }
}
