/*
 * Holds argument, state, null and index checks that throw on failure, and the index checks return
 * the value they checked. The index checks build their messages from shared templates, mostly
 * through checkIndexMessage, and a negative size turns into an IllegalArgumentException even
 * inside an index check. It also has a long packer, per-index bit shifts, a policy comparison and
 * two helpers that create and fill a compose runtime internal object.
 */
package ai.prinolix.photoeditor.framework

import androidx.compose.runtime.b1
import androidx.compose.runtime.d1
import com.google.android.play.core.internal.h

object Preconditions2 : h {
    @JvmStatic
    fun packToLong(i: Int): Long {
        val companion = androidx.compose.ui.input.key.a.a
        return (i.toLong() shl 32) or (0.toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun checkIndexMessage(index: Int, size: Int, desc: String?): String = if (index < 0) {
        androidx.compose.runtime.snapshots.b.a("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else {
        androidx.compose.runtime.snapshots.b.a("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkArgumentWithMessage(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int): Int {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                if (index < 0) {
                    androidx.compose.runtime.snapshots.b.a("%s (%s) must not be negative", "index", index)
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else { // index >= size
                    androidx.compose.runtime.snapshots.b.a("%s (%s) must be less than size (%s)", "index", index, size)
                })
        }
        return index
    }

    @JvmStatic
    fun checkNotNull(value: Any?, errorMessage: Any?): Any {
        if (value == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return value
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(checkIndexMessage(index, size, "index"))
        }
        return index
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    checkIndexMessage(start, size, "start index")
                } else if (end < 0 || end > size) {
                    checkIndexMessage(end, size, "end index")
                } else {
                    androidx.compose.runtime.snapshots.b.a("end index (%s) must not be less than start index (%s)", end, start)
                })
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun slotBits(index: Int): Int = 0b10 shl (index % 10 * 3 + 1)

    @JvmStatic
    fun slotMask(index: Int): Int = 0b1 shl (index % 10 * 3 + 1)

    @JvmStatic
    fun isPolicyEquivalent(old: b1?, new: b1?): Boolean {
        if (old != null) {
            if (old !is d1 || new !is d1) {
                return false
            }
            val active = old.a != null && (old.c?.a() ?: false)
            if (active && old != new && old.c != new.c) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun rememberComposableLambda(composer: androidx.compose.runtime.h, key: Int, block: Any?): androidx.compose.runtime.internal.a {
        composer.w(key)
        // key uses `null` as an empty place holder. So a unique token appropriate to being invalid for a key
        // is used instead to know if a block has already been created for this call.
        val cached = composer.x()
        val result: androidx.compose.runtime.internal.b
        if (cached === androidx.compose.runtime.h.a.b) {
            result = androidx.compose.runtime.internal.b(key, true)
            composer.p(result)
        } else {
            result = cached as androidx.compose.runtime.internal.b
        }
        result.f(block)
        composer.M()
        return result
    }

    @JvmStatic
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any?): androidx.compose.runtime.internal.a {
        val composableLambdaImpl = androidx.compose.runtime.internal.b(key, tracked)
        composableLambdaImpl.f(block)
        return composableLambdaImpl
    }
}
