/*
 * Describes one selectable variant, decoded from JSON and carried between Android components as a
 * Parcelable. When their keys are absent, default, description, isPremium and requireBase fall
 * back to the constructor defaults, and isPremium maps the "premium" key.
 */
package com.ixmebex.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceVariant(
    val default: Boolean = false,
    val id: Int,
    val name: String,
    val title: String,
    val description: String = "Default",
    @SerialName("premium") val isPremium: Boolean = false,
    val requireBase: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, because createFromParcel
        // decodes them by comparing against zero.
        out.writeInt(if (default) 1 else 0)
        out.writeInt(id)
        out.writeString(name)
        out.writeString(title)
        out.writeString(description)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(if (requireBase) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceVariant> = object : Parcelable.Creator<EnhanceVariant> {
            override fun createFromParcel(parcel: Parcel): EnhanceVariant {
                // Argument order must match the write order: a flag, id, three strings, then two
                // flags. Swapping any two reads shifts every later field.
                return EnhanceVariant(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EnhanceVariant?> {
                return arrayOfNulls(size)
            }
        }
    }

}
