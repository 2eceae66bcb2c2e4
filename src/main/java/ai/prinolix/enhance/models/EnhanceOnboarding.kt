/*
 * Carries an onboarding description plus a before/after comparison, and can be saved with
 * kotlinx.serialization or passed as a Parcelable. writeToParcel writes the description, then the
 * comparison's fields; CREATOR reads them back in that same order, so the writer and reader must
 * change together.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceOnboarding(
    val description: String,
    val comparison: EnhanceOnboardingComparison,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // The comparison's fields go in with no type marker, so the reader must call the
        // comparison's own CREATOR at this exact position.
        comparison.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceOnboarding> =
            object : Parcelable.Creator<EnhanceOnboarding> {

                override fun createFromParcel(parcel: Parcel): EnhanceOnboarding {
                    return EnhanceOnboarding(
                        description = parcel.readString()!!,
                        comparison = EnhanceOnboardingComparison.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<EnhanceOnboarding?>(size)
            }
    }
}
