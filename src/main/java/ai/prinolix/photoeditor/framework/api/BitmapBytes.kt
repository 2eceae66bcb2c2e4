/*
 * Wraps image bytes so that equality, hashing and toString use the array's contents rather than
 * its identity.
 */
package ai.prinolix.photoeditor.framework.api

import java.util.Arrays

class BitmapBytes(val bytes: ByteArray) {

    override fun equals(other: Any?): Boolean {
        // Two different arrays holding the same bytes compare equal.
        return other is BitmapBytes && this.bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(bytes)
    }

    override fun toString(): String {
        return "BitmapBytes(bytes=${bytes.contentToString()})"
    }
}
