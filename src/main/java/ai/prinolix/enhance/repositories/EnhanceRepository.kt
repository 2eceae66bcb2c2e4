/*
 * Loads the model list from a bundled asset on first call, reading it as text and decoding its
 * JSON "elements" array through a private wrapper class. Later calls return the cached list.
 */
package ai.prinolix.enhance.repositories

import ai.prinolix.enhance.models.EnhanceModel
import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * A repository that lists all the enhance models.
 *
 * @param context An application context.
 * @param json A [Json] encoder/decoder instance.
 */
class EnhanceRepository(
    private val context: Context,
    private val json: Json
) {

    /**
     * Returns the list of [EnhanceModel]s.
     */
    fun getEnhanceModels(): List<EnhanceModel> {
        return listing
    }

    /**
     * The lazy block runs only on first access. A read IOException is printed and yields an empty
     * list. Malformed JSON throws from decodeFromString, leaves the value unset, and is tried
     * again on the next access.
     */
    private val listing by lazy {
        var data: String? = null
        try {
            context.assets.open(ASSET_FILE_NAME)
                .bufferedReader()
                .use { data = it.readText() }
        }
        catch (exception: IOException) {
            exception.printStackTrace()
        }
        data?.let {
            json.decodeFromString<EnhanceListing>(it).enhanceModels
        }.orEmpty()
    }

    @Serializable
    private data class EnhanceListing(
        @SerialName("elements")
        val enhanceModels: List<EnhanceModel>
    )

    companion object {
        private const val ASSET_FILE_NAME = "enhance_listing.vyro"
    }
}
