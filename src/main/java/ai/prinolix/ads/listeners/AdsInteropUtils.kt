/*
 * Stateless helpers gathered on one object: colour blending in linear light, recursive searches
 * over n receivers, navigation option assembly, throwable formatting, and a factory override that
 * starts a background thread. Colour blending decodes with srgbToLinear and re-encodes with
 * linearToSrgb. The only shared state is the static e on androidx.compose.ui.semantics.f, which
 * collectSemanticsNodes writes before each sort and leaves at its last value.
 */
package ai.prinolix.ads.listeners

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.premium.ui.findFirstSemantics
import ai.prinolix.premium.ui.findFocusableSemantics
import androidx.annotation.ColorInt
import androidx.compose.foundation.layout.v0
import androidx.compose.ui.node.n
import androidx.compose.ui.node.t
import androidx.compose.ui.semantics.y
import androidx.navigation.c0
import com.android.billingclient.api.x
import com.google.firebase.components.c
import com.google.firebase.components.f
import com.google.mlkit.common.sdkinternal.p
import com.google.mlkit.common.sdkinternal.r
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.Executor
import kotlin.math.pow
import kotlinx.coroutines.a0
import kotlinx.coroutines.c1
import kotlinx.coroutines.internal.s

internal object AdsInteropUtils : f {

    /**
     * Standard sRGB decoding of one channel in 0..1, linear below 0.04045 and a power curve above;
     * for example, 0.5 becomes about 0.214.
     */
    fun srgbToLinear(c: Float): Float {
        return if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)
    }

    /**
     * Inverse of srgbToLinear, with the break at 0.0031308; for example, 0.5 maps to about 0.735.
     */
    fun linearToSrgb(c: Float): Float {
        return if (c <= 0.0031308f) c * 12.92f else (1.055f * c.toDouble().pow((1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
    }

    /**
     * Alpha is blended as stored, while red, green and blue are blended in linear light and
     * re-encoded, so opaque black to opaque white at 0.5 gives 0xFFBCBCBC rather than 0xFF808080.
     */
    fun lerpColor(fraction: Float, @ColorInt start: Int, @ColorInt stop: Int): Int {
        // Equal colours return unchanged, which avoids rounding drift from the decode and encode
        // round trip.
        if (start == stop) return start

        val startA = ((start shr 24) and 0xff) / 255.0f
        val startR = srgbToLinear(((start shr 16) and 0xff) / 255.0f)
        val startG = srgbToLinear(((start shr 8) and 0xff) / 255.0f)
        val startB = srgbToLinear(((start shr 0) and 0xff) / 255.0f)

        val endA = ((stop shr 24) and 0xff) / 255.0f
        val endR = srgbToLinear(((stop shr 16) and 0xff) / 255.0f)
        val endG = srgbToLinear(((stop shr 8) and 0xff) / 255.0f)
        val endB = srgbToLinear(((stop shr 0) and 0xff) / 255.0f)

        // Interpolate
        val a = startA + fraction * (endA - startA)
        val r = startR + fraction * (endR - startR)
        val g = startG + fraction * (endG - startG)
        val b = startB + fraction * (endB - startB)

        // An alpha of 255 shifted by 24 sets the sign bit, which is the normal layout for an ARGB
        // Int.
        return (Math.round(a * 255.0f) shl 24) or
                (Math.round(linearToSrgb(r) * 255.0f) shl 16) or
                (Math.round(linearToSrgb(g) * 255.0f) shl 8) or
                (Math.round(linearToSrgb(b) * 255.0f) shl 0)
    }


    /**
     * Find a first node matching the [predicate].
     */
    fun n.findNodeWhere(predicate: (n) -> Boolean): n? {
        // Pre-order, depth-first search: the receiver is tested before its children and children
        // are visited in index order, so the first match in that order wins; the result is null
        // when nothing matches.
        if (predicate(this)) return this
        val children = l()
        for (index in 0 until children.size) {
            val found = children[index].findNodeWhere(predicate)
            if (found != null) return found
        }
        return null
    }


    /**
     * Collects the first semantics of each attached child in sorted order,
     * descending into children that have none.
     */
    fun n.collectSemanticsNodes(list: MutableList<y>): MutableList<y> {
        return when {
            !x() -> list

            else -> {
                val holders = ArrayList<androidx.compose.ui.semantics.f>()
                l().forEach { node ->
                    if (node.x()) {
                        holders.add(androidx.compose.ui.semantics.f(this@collectSemanticsNodes, node))
                    }
                }
                // Sort with the first comparison mode, falling back to the second one when sorting is rejected
                val sorted = try {
                    // sort() throws IllegalArgumentException when it meets an inconsistent
                    // ordering, and that triggers the retry with e set to 2; each sort works on a
                    // fresh copy, so the retry starts from the original order.
                    androidx.compose.ui.semantics.f.e = 1
                    holders.toMutableList().apply { sort() }
                } catch (e: IllegalArgumentException) {
                    androidx.compose.ui.semantics.f.e = 2
                    holders.toMutableList().apply { sort() }
                }
                // A child that has a first semantics contributes it; otherwise its own children
                // are collected recursively into the same list, which keeps the results in sorted,
                // depth-first order.
                sorted.map { it.b_3 }.forEach {
                    val node = it.findFirstSemantics()
                    when {
                        node != null -> list.add(node)
                        else -> it.collectSemanticsNodes(list)
                    }
                }

                list
            }
        }
    }


    /**
     * Focusable semantics are tried first, then the first semantics, and A is used only when both
     * are null, so the result is never null.
     */
    fun n.findBoundsNode(): t =
        findFocusableSemantics() ?: findFirstSemantics() ?: A

    /**
     * Wraps the [Executor] in a coroutine dispatcher.
     */
    fun Executor.asCoroutineDispatcher(): a0 = c1(this)


    fun Any?.toSegment(): s<*> {
        // The failure is decided by reference identity with androidx.appcompat.widget.n.a, not by
        // equals; a null receiver or one of another type makes the cast below throw.
        if (this === androidx.appcompat.widget.n.a) throw IllegalStateException("Does not contain segment".toString())
        @Suppress("UNCHECKED_CAST")
        return this as s<*>
    }

    fun ArrayList<*>.sizeOf() = this.size

    fun isRemovedSentinel(value: Any?) = value === androidx.appcompat.widget.n.a



    /**
     * optionsBuilder runs on a fresh c0 before any field is read, so every value copied below
     * reflects the lambda's settings.
     */
    fun buildNavOptions(optionsBuilder: c0.() -> Unit): androidx.navigation.a0 {
        val builder = c0().apply(optionsBuilder)
        val options = builder.a
        options.a = builder.b
        options.b = false
        val popUpToRoute = builder.d
        // A non-null d takes precedence: it is copied together with e, c is forced to -1 and the
        // builder's c is ignored; otherwise c and e are passed to options.b.
        if (popUpToRoute != null) {
            val inclusive = builder.e
            options.d = popUpToRoute
            options.c = -1
            options.e = false
            options.f = inclusive
        } else {
            options.b(builder.c, builder.e)
        }
        return options.a()
    }

    fun androidx.compose.ui.f.offsetBy(dy: Float): androidx.compose.ui.f = F(v0(0, dy))

    /**
     * Returns the same text that printStackTrace writes, including causes and suppressed
     * exceptions, captured in memory.
     */
    fun Throwable.stackTraceToString(): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        this.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }


    fun Throwable.addSuppressedSafely(exception: Throwable) {
        // The check uses identity only, so a throwable is never paired with itself, while a
        // distinct but equal exception still goes to x.b.a.
        if (this !== exception) {
            x.b.a(this, exception)
        }
    }

    /**
     * The r built from the cleaner's a and b is added to b before the thread running p starts, so
     * the registration is already in place when that thread runs.
     */
    override fun b(container: c): Any {
        return com.google.mlkit.common.sdkinternal.a().also { cleaner ->
            val reference = r(cleaner, cleaner.a, cleaner.b)
            cleaner.b.add(reference)
            Thread(
                p(cleaner.a, cleaner.b),
                "MlKitCleaner"
            ).apply {
                // Thread requires daemon status to be set before start; as a daemon, this thread
                // does not keep the process alive.
                isDaemon = true
            }.run {
                start()
            }
        }
    }

}
