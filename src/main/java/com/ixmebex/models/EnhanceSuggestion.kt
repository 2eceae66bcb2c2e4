/*
 * Holds one suggestion entry: two strings and a numeric id. It is decoded from JSON with
 * kotlinx.serialization, where iconAds maps the "icon_ads" key, and passed between Android
 * components as a Parcelable.
 */
package com.ixmebex.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceSuggestion(
    val icon: String,
    @SerialName("icon_ads") val iconAds: String,
    val id: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(iconAds)
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceSuggestion> = object : Parcelable.Creator<EnhanceSuggestion> {
            override fun createFromParcel(parcel: Parcel): EnhanceSuggestion {
                // Reads the fields back in the exact order writeToParcel wrote them, and a null
                // string read here throws.
                return EnhanceSuggestion(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<EnhanceSuggestion?> {
                return arrayOfNulls(size)
            }
        }
    }

}
