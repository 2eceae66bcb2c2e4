/*
 * Loads the enhance models once from a JSON asset bundled with the app and exposes them through a
 * lazy property. On first access the asset is read, decoded into a wrapper whose "elements" key
 * holds the list, and any read error yields an empty list.
 */
package com.ixmebex.repositories

import android.content.Context
import com.ixmebex.models.EnhanceModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.IOException

class EnhanceRepository(
    private val context: Context,
    private val json: Json,
) {
    val enhanceModels by lazy {
        try {
            context.assets.open("enhance_listing.vyro")
                .bufferedReader().use {
                    it.readText()
                }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }?.let {
            // Only read errors are caught above, so a decoding error from the JSON parser reaches
            // whoever first reads the property.
            json.decodeFromString<EnhanceListing>(it).enhanceModels
        } ?: listOf()
    }

    @Serializable
    data class EnhanceListing(
        @SerialName(value = "elements")
        val enhanceModels: List<EnhanceModel>,
    )
}
