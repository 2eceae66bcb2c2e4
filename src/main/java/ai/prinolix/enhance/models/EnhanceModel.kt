/*
 * Carries one enhancement model's text, images, suggestions, optional variants and onboarding, and
 * a premium flag, readable through kotlinx serialization, where sampleImage uses the serial name
 * "example". For parceling, writeToParcel lays the fields out in a fixed order and
 * createFromParcel reads them back in that same order, so the two must change together. Nested
 * objects are written inline through their own writeToParcel and rebuilt through their CREATOR,
 * with no type information stored.
 */
package ai.prinolix.enhance.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnhanceModel(
    val description: String,
    @SerialName("example") val sampleImage: EnhanceSampleImage,
    val guidelines: List<String>,
    val id: Int,
    val image: EnhanceImage,
    val name: String,
    val title: String,
    val suggestions: List<EnhanceSuggestion>,
    val variants: List<EnhanceVariant>? = null,
    val onboarding: EnhanceOnboarding? = null,
    val premium: Boolean = false,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(description)
        sampleImage.writeToParcel(parcel, flags)
        writeStringList(guidelines)
        writeInt(id)
        image.writeToParcel(parcel, flags)
        writeString(name)
        writeString(title)
        // Each list is prefixed with its size so the reader knows how many records follow; three
        // suggestions write 3 and then three records.
        writeInt(suggestions.size)
        suggestions.forEach { it.writeToParcel(parcel, flags) }
        // A 0/1 presence flag comes before the size, so null writes just 0 while an empty list
        // writes 1 then 0, which keeps the two cases apart.
        if (variants == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(variants.size)
            variants.forEach { it.writeToParcel(parcel, flags) }
        }
        if (onboarding == null) {
            writeInt(0)
        } else {
            writeInt(1)
            onboarding.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        writeInt(if (premium) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnhanceModel> = object : Parcelable.Creator<EnhanceModel> {

            override fun createFromParcel(parcel: Parcel) = EnhanceModel(
                description = parcel.readString()!!,
                sampleImage = EnhanceSampleImage.CREATOR.createFromParcel(parcel),
                guidelines = parcel.createStringArrayList()!!,
                id = parcel.readInt(),
                image = EnhanceImage.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                title = parcel.readString()!!,
                suggestions = buildList {
                    repeat(parcel.readInt()) {
                        add(EnhanceSuggestion.CREATOR.createFromParcel(parcel))
                    }
                },
                variants = when (parcel.readInt()) {
                    0 -> null
                    else -> buildList {
                        repeat(parcel.readInt()) {
                            add(EnhanceVariant.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                onboarding = when (parcel.readInt()) {
                    0 -> null
                    else -> EnhanceOnboarding.CREATOR.createFromParcel(parcel)
                },
                premium = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<EnhanceModel>(size)
        }
    }
}
