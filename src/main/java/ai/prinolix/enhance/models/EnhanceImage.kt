/*
 * Holds three strings and supports both kotlinx serialization and a hand-written Parcelable.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceImage(
    val bgEndColor: String,
    val bgStartColor: String,
    val icon: String,
): Parcelable {

    /**
     * The write order is bgEndColor, bgStartColor, icon, and createFromParcel reads them back in
     * that order; EnhanceModel embeds this layout inline in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(bgEndColor)
        writeString(bgStartColor)
        writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceImage> = object : Parcelable.Creator<EnhanceImage> {

            // The non-null assertions throw only if the parcel holds a null string at that
            // position.
            override fun createFromParcel(parcel: Parcel) = EnhanceImage(
                bgEndColor = parcel.readString()!!,
                bgStartColor = parcel.readString()!!,
                icon = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<EnhanceImage>(size)
        }
    }
}
