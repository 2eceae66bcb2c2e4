/*
 * Gathers standalone helpers in one object that also implements f<Any>. The helpers wrap a cause
 * into a CancellationException, read an InputStream into a String, and convert a receiver of type
 * androidx.compose.ui.text.a into a SpannableString. The b override builds a component from a
 * container. No helper keeps state, so they can be called in any order.
 */
package ai.prinolix.ads.errors

import androidx.compose.foundation.lazy.j
import androidx.compose.ui.text.font.c
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.font.i
import androidx.compose.ui.text.platform.e
import androidx.compose.ui.text.s
import androidx.compose.ui.unit.b

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import com.google.android.gms.ads.AdError
import com.google.firebase.components.c0
import com.google.firebase.components.f

import java.io.InputStream
import java.util.concurrent.CancellationException

internal object AdsUtils : f<Any> {

    @JvmStatic
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun cancellationWithCause(message: String, causeException: Throwable?): CancellationException {
        return CancellationException(message).also { cause ->
            cause.initCause(causeException)
        }
    }

    @JvmStatic
    fun readText(stream: InputStream): String {
        // use closes the reader, and with it the stream, even when reading throws. The whole
        // stream is loaded into memory and decoded with bufferedReader's default UTF-8 charset.
        return stream.bufferedReader().use { it.readText() }
    }

    /**
     * Converts this annotated string to a [SpannableString].
     */
    @JvmStatic
    fun androidx.compose.ui.text.a.toSpannedString(density: b, resourceLoader: c.a): SpannableString {
        val spannableString = SpannableString(this.a)

        val fontFamilyResolver = e(resourceLoader)

        val spanStyles = this.b
        // Each style range adds its spans over its own start and end, so overlapping ranges stack.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at its edges.
        for (index in 0 until spanStyles.size) {
            val range = spanStyles[index]
            val spanStyle = range.a
            val start = range.b
            val end = range.c
            j.c(spannableString, spanStyle.a, start, end)
            j.d(spannableString, spanStyle.b, density, start, end)
            // One StyleSpan covers both values; whichever is missing falls back to h.g or 0.
            if (spanStyle.c != null || spanStyle.d != null) {
                val fontWeight = spanStyle.c ?: h.g
                val fontStyle = spanStyle.d?.a ?: 0
                spannableString.setSpan(
                    StyleSpan(e.c.a(fontWeight, fontStyle)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val fontFamily = spanStyle.f
            if (fontFamily != null) {
                // A family of type i gets a TypefaceSpan on any API level. Any other family is
                // resolved to a typeface only on API 28 and above, so on older devices it adds no
                // font span at all.
                if (fontFamily is i) {
                    spannableString.setSpan(
                        TypefaceSpan(fontFamily.c),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (Build.VERSION.SDK_INT >= 28) {
                    val fontSynthesis = spanStyle.e?.a ?: 1
                    val typeface = fontFamilyResolver.a(fontFamily, h.g, 0, fontSynthesis)
                    spannableString.setSpan(
                        androidx.compose.ui.text.platform.d.a.a(typeface),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            val textDecoration = spanStyle.m
            if (textDecoration != null) {
                // Bit 1 marks underline, bit 2 marks line-through.
                val mask = textDecoration.a
                // (bit or mask) == mask holds only when the bit is already set. Mask 3 passes both
                // checks and gets underline and strikethrough. Mask 2 fails the first check,
                // because 1 or 2 = 3, and gets only strikethrough.
                if ((1 or mask) == mask) {
                    spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if ((2 or mask) == mask) {
                    spannableString.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            val textGeometricTransform = spanStyle.j
            if (textGeometricTransform != null) {
                spannableString.setSpan(
                    ScaleXSpan(textGeometricTransform.a),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            j.e(spannableString, spanStyle.k, start, end)
            j.b(spannableString, spanStyle.l, start, end)
        }

        // Only TTS annotations that intersect the text become spans.
        val textLength = length
        val annotations = this.d
        val ttsRanges = ArrayList<androidx.compose.ui.text.a.b<*>>(annotations.size)
        for (index in 0 until annotations.size) {
            val range = annotations[index] as androidx.compose.ui.text.a.b<*>
            if (range.a is s && androidx.compose.ui.text.b.c(0, textLength, range.b, range.c)) {
                ttsRanges.add(range)
            }
        }
        // Spans are set in a second pass over the filtered list. An s value that is not a t throws
        // NoWhenBranchMatchedException instead of being skipped.
        for (index in 0 until ttsRanges.size) {
            val range = ttsRanges[index]
            val ttsAnnotation = range.a as s
            val ttsSpan = when (ttsAnnotation) {
                is androidx.compose.ui.text.t -> TtsSpan.VerbatimBuilder(ttsAnnotation.a).build()
                else -> throw NoWhenBranchMatchedException()
            }
            spannableString.setSpan(ttsSpan, range.b, range.c, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    // Firebase component factory: builds the ML Kit component from its dependency in the container.
    override fun b(container: com.google.firebase.components.c): Any {
        // Casts the container to c0 and requests the j class from it. A container of any other
        // type makes the cast throw ClassCastException.
        return com.google.mlkit.common.sdkinternal.d(
            (container as c0).e(com.google.mlkit.common.sdkinternal.j::class.java)
        )
    }
}
