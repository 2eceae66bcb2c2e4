/*
 * Carries an icon string and two background color strings, serializable with kotlinx and
 * parcelable.
 */
package com.ixmebex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EnhanceImage(
    val bgEndColor: String,
    val bgStartColor: String,
    val icon: String
) : Parcelable
