/*
 * Describes one variant that is decoded from JSON with kotlinx.serialization and also passed
 * through an Android Parcel. writeToParcel and CREATOR must keep the same field order: default,
 * id, name, title, description, isPremium, requireBase. Booleans travel as the ints 1 or 0.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceVariant(
    @SerialName(value = "default")
    val default: Boolean = false,
    val id: Int,
    val name: String,
    val title: String,
    val description: String = "Default",
    @SerialName(value = "premium")
    val isPremium: Boolean = false,
    val requireBase: Boolean = false
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(if (requireBase) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceVariant> = object : Parcelable.Creator<EnhanceVariant> {
            // Reads the fields in the exact order writeToParcel wrote them, and any nonzero int
            // reads as true. A null string fails the !! assertion and throws.
            override fun createFromParcel(parcel: Parcel): EnhanceVariant {
                return EnhanceVariant(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<EnhanceVariant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
