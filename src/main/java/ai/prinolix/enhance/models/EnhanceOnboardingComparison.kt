/*
 * Holds a before/after pair of strings and can be saved with kotlinx.serialization or passed as a
 * Parcelable. The fields are written and read in the order before, then after, and
 * EnhanceOnboarding places them inside its own parcel.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceOnboardingComparison(
    val before: String,
    val after: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(before)
        out.writeString(after)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceOnboardingComparison> =
            object : Parcelable.Creator<EnhanceOnboardingComparison> {

                override fun createFromParcel(parcel: Parcel): EnhanceOnboardingComparison {
                    return EnhanceOnboardingComparison(
                        before = parcel.readString()!!,
                        after = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<EnhanceOnboardingComparison?>(size)
            }
    }
}
