/*
 * Pairs before and after strings, which EnhanceModel reads from the JSON key example.
 */
package com.ixmebex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EnhanceSampleImage(
    val after: String,
    val before: String
): Parcelable
