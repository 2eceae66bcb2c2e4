/*
 * Byte and bit helpers: packing two floats into one long, comparing byte ranges, checking an
 * offset and count against a size, and writing a byte as two hex digits.
 */
package ai.prinolix.enhance.ui.home;

import androidx.compose.ui.graphics.q0;

import kotlin.jvm.internal.Intrinsics;

import ai.prinolix.photoeditor.home.HexDigits;

public final class BufferUtils {
    public static final com.airbnb.lottie.animation.content.b noOwnerKey = new com.airbnb.lottie.animation.content.b("NO_OWNER");

    public static kotlinx.coroutines.sync.a createMutex() {
        return new kotlinx.coroutines.sync.d(false);
    }

    public static final long packFloats(float val1, float val2) {
        long bits1 = Float.floatToIntBits(val1);
        // Masked so a set sign bit in val2 cannot spread over val1's half; packFloats(1.0f, 0f)
        // gives 0x3F80000000000000.
        long bits2 = Float.floatToIntBits(val2) & 0xffffffffL;
        q0.a companion = q0.b;
        return (bits1 << 32) | bits2;
    }

    public static final boolean rangeEquals(byte[] other, int startIndex1, byte[] other1, int startIndex2, int size) {
        Intrinsics.checkNotNullParameter(other, "a");
        Intrinsics.checkNotNullParameter(other1, "b");
        // A size of zero or less returns true without reading; indexes past either array throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            if (other[i + startIndex1] != other1[i + startIndex2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing the two values catches either one being negative, and comparing size - offset
        // avoids overflow in offset + byteCount. Example: size 10, offset 4, byteCount 7 throws,
        // since 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final String toHex(byte input) {
        // The shift sign-extends the byte, so each mask keeps one nibble; input -1 reads indices
        // 15 and 15.
        return new String(new char[]{
                HexDigits.DIGITS[(input >> 4) & 0xf],
                HexDigits.DIGITS[input & 0xf]
        });
    }
}
