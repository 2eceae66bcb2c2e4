/*
 * Pairs an icon string with an integer id and can be saved with kotlinx.serialization or passed as
 * a Parcelable, writing and reading the string first and the int second.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceSuggestion(
    val icon: String,
    val id: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceSuggestion> =
            object : Parcelable.Creator<EnhanceSuggestion> {
                override fun createFromParcel(parcel: Parcel): EnhanceSuggestion {
                    return EnhanceSuggestion(
                        icon = parcel.readString()!!,
                        id = parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<EnhanceSuggestion?>(size)
            }
    }
}
