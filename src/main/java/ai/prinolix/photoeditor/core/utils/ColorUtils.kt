@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.prinolix.photoeditor.core.utils

import androidx.compose.animation.core.n0
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a1
import androidx.compose.foundation.layout.x0
import androidx.compose.foundation.layout.z0
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.u
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.unit.k
import androidx.compose.ui.unit.l
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.r
import kotlinx.coroutines.q1
import kotlinx.serialization.b
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

@JvmField
val emptySerializationArray = arrayOf<b<*>>()

/**
 * Returns the color as an A-RGB integer in the sRGB color space.
 */
val Long.composeColor: Int
    get() {
        val colorSpace = Color(toULong()).colorSpace
        // For sRGB, the 32-bit A-RGB value sits in the high half of the packed long.
        if (colorSpace.isSrgb) return (this ushr 32).toInt()
        val components = toFloatArray()
        n0.e(colorSpace, null, 3).a(components)
        // Adding 0.5f before truncating rounds to the nearest integer, so 0.5 becomes 128.
        val argb = ((components[3] * 255.0f + 0.5f).toInt() shl 24) or
                ((components[0] * 255.0f + 0.5f).toInt() shl 16) or
                ((components[1] * 255.0f + 0.5f).toInt() shl 8)
        // Blue fills the low byte. Components come in r, g, b, a order from toFloatArray.
        return (components[2] * 255.0f + 0.5f).toInt() or argb
    }

/**
 * Packs the red, green, blue and alpha components into a color in the given [colorSpace].
 */
fun colorComponentConnector(
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float,
    colorSpace: ColorSpace
): Long {
    // Each component must lie within its channel's range for the color space, and alpha must lie
    // within 0..1.
    require(
        (red <= colorSpace.getMaxValue(0) && colorSpace.getMinValue(0) <= red)
                && (green <= colorSpace.getMaxValue(1) && colorSpace.getMinValue(1) <= green)
                && (blue <= colorSpace.getMaxValue(2) && colorSpace.getMinValue(2) <= blue)
                && (0f <= alpha && alpha <= 1f)
    ) { "red = $red, green = $green, blue = $blue, alpha = $alpha outside the range for $colorSpace" }
    return when (colorSpace.isSrgb) {
        true -> {
            // Eight bits per channel in A-R-G-B order, rounded to the nearest value.
            val argb = ((alpha * 255.0f + 0.5f).toInt() shl 24) or
                    ((red * 255.0f + 0.5f).toInt() shl 16) or
                    ((green * 255.0f + 0.5f).toInt() shl 8) or
                    (blue * 255.0f + 0.5f).toInt()
            colorFromArgb(argb)
        }

        else -> {
            require(colorSpace.model.componentCount == 3) { "Color only works with ColorSpaces with 3 components" }
            val id = colorSpace.id
            require(id != -1) { "Unknown color space, please use a color space in ColorSpaces" }
            // Half-float components and a 10-bit alpha, with the color space id in the low bits
            val r = u.a(red).toLong() and 0xffffL shl 48
            val g = u.a(green).toLong() and 0xffffL shl 32
            val b = u.a(blue).toLong() and 0xffffL shl 16
            // Alpha 1.0 becomes 1023, and 0.5 becomes 512.
            val a = (maxOf(0f, minOf(alpha, 1f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL shl 6
            // Only the low 6 bits of the color space id are kept.
            r or g or b or a or (id.toLong() and 0x3fL)
        }
    }
}

/**
 * Creates a color from the specified [color] as an 32-bit A-RGB integer.
 */
fun colorFromArgb(color: Int): Long = color.toLong() shl 32

/**
 * Creates a color from the low 32 bits of the specified [color] as an A-RGB value.
 */
fun colorFromLong(color: Long): Long = color and 0xffffffffL shl 32

/**
 * Calculates the color as would be painted by a translucent [color] on top of [backgroundColor].
 */
fun blendColors(color: Long, backgroundColor: Long): Long {
    val background = Color(backgroundColor.toULong())
    // The foreground is converted into the background's color space so the components can be
    // combined. The result uses that space.
    val foreground = Color(color.toULong()).convert(background.colorSpace)
    val backgroundAlpha = background.alpha
    val alpha = foreground.alpha
    val remainder = 1f - alpha
    // This is source-over alpha. A 0.5-alpha foreground on an opaque background gives 1 * 0.5 +
    // 0.5 = 1.
    val newAlpha = backgroundAlpha * remainder + alpha
    // When both colors are fully transparent, newAlpha is 0. The components are then set to 0
    // instead of dividing by zero.
    val red = if (newAlpha == 0f) 0f else
        (background.red * backgroundAlpha * remainder + foreground.red * alpha) / newAlpha
    val green = if (newAlpha == 0f) 0f else
        (background.green * backgroundAlpha * remainder + foreground.green * alpha) / newAlpha
    val blue = if (newAlpha == 0f) 0f else
        (background.blue * backgroundAlpha * remainder + foreground.blue * alpha) / newAlpha
    return colorComponentConnector(red, green, blue, newAlpha, background.colorSpace)
}

/**
 * Maps the unit type of a zero packed unit value to 0, 1 or 2.
 */
fun unitTypeIndex(): Int {
    val type = k.b(0L)
    return if (l.a(type, 4294967296L)) 0 else if (l.a(type, 8589934592L)) 1 else 2
}

/**
 * The luminance of a color.
 *
 * It represents the relative brightness of a color as a value between 0.0 (black)
 * and 1.0 (white).
 */
val Long.luminance: Float
    get() {
        val colorSpace = Color(toULong()).colorSpace
        require(colorSpace.model == ColorModel.Rgb) {
            "The specified color must be encoded in an RGB color space. " +
                    "The supplied color space is ${colorSpace.model}"
        }

        val eotf = (colorSpace as Rgb).n
        val r = eotf.invoke(Color(toULong()).red.toDouble())
        val g = eotf.invoke(Color(toULong()).green.toDouble())
        val b = eotf.invoke(Color(toULong()).blue.toDouble())

        // These weights sum to 1, so white gives 1.0. The result is clamped because some RGB
        // spaces allow components outside 0..1.
        val l = (b * 0.0722 + (g * 0.7152 + r * 0.2126)).toFloat()
        return if (l <= 0f) 0f else if (l >= 1f) 1f else l
    }

/**
 * Padding values with the same [horizontal] padding on both sides and [vertical] padding above and below.
 */
fun paddingValues(horizontal: Float = 0f, vertical: Float = 0f): PaddingValues =
    z0(horizontal, vertical, horizontal, vertical)

fun Modifier.padding(paddingValues: PaddingValues): Modifier = then(a1(paddingValues))

fun Modifier.padding(all: Float): Modifier = then(x0(all, all, all, all))

fun Modifier.padding(horizontal: Float = 0f, vertical: Float = 0f): Modifier =
    then(x0(horizontal, vertical, horizontal, vertical))

fun Modifier.padding(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    then(x0(start, top, end, bottom))

/**
 * Logs [message] for [task] of [queue] at fine level.
 */
fun log(task: Task, queue: TaskQueue, message: String) {
    // The message is left-aligned and padded to 22 characters so task names line up.
    TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}

/**
 * Runs [block] right away and completes [coroutine] with its result unless the block suspends.
 */
fun startUndispatchedOrReturn(coroutine: r<*>, receiver: Any?, block: (Any?, Any?) -> Any?): Any? {
    // A throw from the block is wrapped rather than rethrown here, so it goes through the
    // coroutine's completion.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // A suspended block delivers its result later, when it resumes.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.q0(result)
    if (state === q1.b) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return q1.a(state)
}

fun List<ParagraphInfo>.findParagraphByIndex(
    index: Int,
): Int {
    // The list must be sorted by startIndex, with paragraphs covering half-open [startIndex,
    // endIndex) ranges that do not overlap.
    var low = 0
    var high = this.size - 1

    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows Int.
        val i = (low + high) ushr 1
        val it = this[i]
        val cmp = when {
            it.startIndex > index -> 1
            it.endIndex <= index -> -1
            else -> 0
        }

        when {
            cmp < 0 -> low = i + 1
            cmp > 0 -> high = i - 1
            else -> return i
        }
    }
    // When nothing is found, the result is -(insertion point + 1). An empty list gives -1.
    return -(low + 1)
}

fun List<ParagraphInfo>.findParagraphByLine(
    line: Int,
): Int {
    // This needs the same ordering as findParagraphByIndex, applied to [startLineIndex,
    // endLineIndex).
    var low = 0
    var high = this.size - 1

    while (low <= high) {
        val i = (low + high) ushr 1
        val it = this[i]
        val cmp = when {
            it.startLineIndex > line -> 1
            it.endLineIndex <= line -> -1
            else -> 0
        }

        when {
            cmp < 0 -> low = i + 1
            cmp > 0 -> high = i - 1
            else -> return i
        }
    }
    return -(low + 1)
}


fun List<ParagraphInfo>.findParagraphByY(
    y: Float,
): Int {
    // This needs paragraphs ordered by top, with half-open [top, bottom) ranges that do not
    // overlap.
    var low = 0
    var high = this.size - 1

    while (low <= high) {
        val i = (low + high) ushr 1
        val it = this[i]
        val cmp = when {
            it.top > y -> 1
            it.bottom <= y -> -1
            else -> 0
        }

        when {
            cmp < 0 -> low = i + 1
            cmp > 0 -> high = i - 1
            else -> return i
        }
    }
    return -(low + 1)
}

/**
 * Formats a duration in nanoseconds as seconds, milliseconds or microseconds, padded to six characters.
 */
internal fun formatNanos(nanos: Long): String {
    // Integer division truncates toward zero. Adding half a unit, or subtracting it for negatives,
    // rounds half away from zero. For example, 1_500_000 becomes (1_500_000 + 500_000) / 1_000_000
    // = "2 ms".
    val value = when {
        nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0L -> "${(nanos - 500) / 1_000} \u00b5s"
        // The cutoff is 999_500 rather than 1_000_000, so a value that would round to 1000 µs is
        // shown as "1 ms" instead.
        nanos < 999_500 -> "${(nanos + 500) / 1_000} \u00b5s"
        nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    // Every unit string is four characters long, because "s " carries a trailing space.
    // Right-padding to six characters then aligns the columns.
    return String.format("%6s", value)
}

/**
 * Pack the four float component values for [this] color into a [FloatArray].
 * The returned [FloatArray] will contain r, g, b, a in the 0th, 1st, 2nd, 3rd indices, respectively
 */
fun Long.toFloatArray(): FloatArray = floatArrayOf(
    Color(toULong()).red,
    Color(toULong()).green,
    Color(toULong()).blue,
    Color(toULong()).alpha
)
