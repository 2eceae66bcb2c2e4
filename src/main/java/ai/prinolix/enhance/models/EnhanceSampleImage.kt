/*
 * Holds an after/before pair of strings for a sample image and can be saved with
 * kotlinx.serialization or passed as a Parcelable; writeToParcel and CREATOR must use the same
 * field order.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceSampleImage(
    val after: String,
    val before: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here is after, then before, the reverse of EnhanceOnboardingComparison;
        // swapping lines in only the writer or only the reader would silently exchange the two
        // values.
        out.writeString(after)
        out.writeString(before)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceSampleImage> =
            object : Parcelable.Creator<EnhanceSampleImage> {

                override fun createFromParcel(parcel: Parcel): EnhanceSampleImage {
                    return EnhanceSampleImage(
                        after = parcel.readString()!!,
                        before = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<EnhanceSampleImage?>(size)
            }
    }
}
