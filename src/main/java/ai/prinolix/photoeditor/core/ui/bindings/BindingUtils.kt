/*
 * Extension helpers that read the element names of a serial descriptor and turn a descriptor list
 * or a KType into usable values. Other helpers load an image path into an ImageView with a center
 * crop and change the case of ASCII letters only. The case helpers scan the string once and return
 * it unchanged when no letter needs changing; otherwise they copy the characters and flip each
 * matching one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("BindingUtils")

package ai.prinolix.photoeditor.core.ui.bindings

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames

/**
 * Names of all elements of the descriptor, taken from the cache when the descriptor keeps one.
 */
val SerialDescriptor.flatSet: Set<String>
    get() = if (this is CachedNames) serialNames else HashSet<String>(elementsCount).also {
    // The set's capacity matches the element count, so it fills without resizing.
    for (i in 0 until elementsCount) it.add(getElementName(i))
}

/**
 * @return A non-null descriptor array.
 */
internal fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> =
    if (this.isNullOrEmpty()) emptyDescriptors else this.toTypedArray()

/**
 * An empty descriptor array.
 */
private val emptyDescriptors = arrayOf<SerialDescriptor>()

/**
 * Returns the internal archetype class as `KClass<*>` from `KType`.
 */
internal fun KType.asKClass(): KClass<*> = when (val classifier = classifier) {
    is KClass<*> -> classifier
    else -> error("Only KClass supported as classifier, got $classifier")
}

/**
 * Decodes the image as a bitmap, then scales and crops it around its center to fill the view.
 */
fun ImageView.loadImage(path: String) {
    Glide.with(context)
        .asBitmap()
        .load(path)
        .transform(CenterCrop())
        .into(this)
}

val String.lowerCaseAscii
    get() =
        if (any { it in 'A'..'Z' })
            toCharArray().run {
                for (i in indices) {
                    val c = this[i]
                    // ASCII upper and lower letters differ only in bit 0x20, so XOR turns 'A' (65)
                    // into 'a' (97); characters outside A..Z, including non-ASCII letters, stay
                    // unchanged.
                    if (c in 'A'..'Z') this[i] = (c.code xor 0x20).toChar()
                }
                String(this)
            }
        else this

val String.upperCaseAscii
    get() =
        if (any { it in 'a'..'z' })
            toCharArray().run {
                for (i in indices) {
                    val c = this[i]
                    // The same bit flip works the other way: 'z' (122) becomes 'Z' (90).
                    if (c in 'a'..'z') this[i] = (c.code xor 0x20).toChar()
                }
                String(this)
            }
        else this
