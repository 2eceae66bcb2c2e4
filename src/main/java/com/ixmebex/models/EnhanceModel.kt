/*
 * Describes one enhancement entry as a serializable, parcelable record nesting the sample-image,
 * image, suggestion and variant types.
 */
package com.ixmebex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key example fills sampleImage; variants and premium may be missing from input,
 * defaulting to null and false.
 */
@Parcelize
@Serializable
data class EnhanceModel(
    val description: String,
    @SerialName("example")
    val sampleImage: EnhanceSampleImage,
    val guidelines: List<String>,
    val id: Int,
    val image: EnhanceImage,
    val name: String,
    val title: String,
    val suggestions: List<EnhanceSuggestion>,
    val variants: List<EnhanceVariant>? = null,
    val premium: Boolean = false
): Parcelable
