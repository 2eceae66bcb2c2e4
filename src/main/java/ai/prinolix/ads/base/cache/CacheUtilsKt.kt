/*
 * Gathers standalone helpers that share no state: a comparison of browse paging options in
 * Bundles, Compose state helpers, a selector builder, a scoped push of a callback pair, and an
 * rgba color formatter. The state helpers follow one pattern. They read the remembered slot with
 * composer.x, and when that slot equals h.a.b they create a mutable state and store it with
 * composer.p. Each composer.w in them is matched by a composer.M. collectStateFlowAsState passes
 * the flow's current value to collectAsStateWithContext as its initial value.
 */
package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.a2
import androidx.compose.runtime.b2
import androidx.compose.runtime.e2
import androidx.compose.runtime.external.kotlinx.collections.immutable.c
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.j
import androidx.compose.runtime.h
import androidx.compose.runtime.h2
import androidx.compose.runtime.r0
import androidx.compose.runtime.x1
import androidx.compose.runtime.y1
import androidx.compose.runtime.z
import androidx.compose.runtime.z1
import androidx.compose.ui.node.l0
import com.facebook.appevents.internal.n
import com.google.android.exoplayer2.util.h0
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.c0
import kotlinx.coroutines.flow.e
import kotlinx.coroutines.flow.g0

fun isSameBrowsePage(oldOptions: Bundle?, newOptions: Bundle?): Boolean {
    // Identical references, including both null, match here, so below at most one side is null.
    if (oldOptions === newOptions) {
        return true
    }
    // A missing Bundle counts as unpaged, so it matches the other only when that one lacks both
    // keys or holds -1 in them; for example, null against a Bundle with PAGE 0 gives false.
    return if (oldOptions == null) {
        (newOptions!!.getInt("android.media.browse.extra.PAGE", -1) == -1
                && newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1)
    } else if (newOptions == null) {
        (oldOptions.getInt("android.media.browse.extra.PAGE", -1) == -1
                && oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1)
    } else {
        (oldOptions.getInt("android.media.browse.extra.PAGE", -1)
                == newOptions.getInt("android.media.browse.extra.PAGE", -1)
                && (oldOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                == newOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)))
    }
}

fun <T> collectStateFlowAsState(stateFlow: g0<T>, composer: h): e2<T> {
    composer.w(2062126548)
    val context: CoroutineContext = EmptyCoroutineContext
    // A defaultMask of 0 keeps the passed context, which here is EmptyCoroutineContext.
    val state = collectAsStateWithContext(stateFlow, stateFlow.value, context, composer, 0)
    composer.M()
    return state
}

// Builds a selector of the form ".name,.name *"
fun String.joinWithSeparators(): String {
    // The capacity fits the result exactly: "foo" gives ".foo,.foo *", which is 2*3+5 = 11 chars.
    val stringBuilder = StringBuilder(length + (length + 5))

    stringBuilder.append(".").append(this)
        .append(",.").append(this).append(" *")

    return stringBuilder.toString()
}

fun <T> derivedStateOf(calculation: () -> T): e2<T> {
    return z(calculation)
}

fun <T> createMutableStateWithPolicy(value: T, policy: x1<T>): r0<T> {
    return ParcelableSnapshotMutableState(value, policy)
}

fun addPairAndRun(onStart: (Any?) -> Unit, onDone: (Any?) -> Unit, block: () -> Unit) {
    val observers = y1.a
    @Suppress("UNCHECKED_CAST")
    val previous = observers.a() as c<Any?>?
    try {
        @Suppress("UNCHECKED_CAST")
        val current = observers.a() as c<Any?>?
        observers.b((current ?: j.c).add(kotlin.l(onStart, onDone)))
        block()
    } finally {
        // Because this runs in finally, the earlier value comes back even when block throws, and
        // nested calls unwind in reverse order.
        observers.b(previous)
    }
}


fun <T> rememberStateValue(value: T, composer: h): e2<T> {
    composer.w(-1519466435)
    composer.w(-3687241)
    var remembered = composer.x()
    if (remembered == h.a.b) {
        remembered = createMutableStateOf(value)
        composer.p(remembered)
    }
    composer.M()

    @Suppress("UNCHECKED_CAST")
    val state = remembered as r0<T>
    // This is written on every call, so the remembered state holds the latest value passed in
    // while staying the same object across calls.
    state.value = value

    composer.M()
    return state
}

internal fun androidx.compose.ui.node.n.requireOwner(): l0 {
    // Throws IllegalStateException instead of returning null when g is null.
    return g ?: throw IllegalStateException("LayoutNode should be attached to an owner")
}

fun <T> collectAsStateWithContext(flow: e<T>, initial: T, context: CoroutineContext = EmptyCoroutineContext, composer: h, defaultMask: Int): e2<T> {
    composer.w(2062127072)
    // Bit 2 of defaultMask replaces context with EmptyCoroutineContext: mask 2 ignores the
    // argument and mask 0 uses it.
    val currentContext = if ((defaultMask and 2) != 0) EmptyCoroutineContext else context
    val lifecycle = a2(currentContext, flow, null)
    composer.w(-1870531010)
    composer.w(-3687241)
    var state = composer.x()
    if (state == h.a.b) {
        state = createMutableStateOf(initial)
        composer.p(state)
    }
    composer.M()

    @Suppress("UNCHECKED_CAST")
    val state2 = state as r0<T>
    n.c(flow, currentContext, z1(lifecycle, state2, null), composer)
    composer.M()
    composer.M()
    return state2
}

fun <T> createFlowFrom(block: () -> T): e<T> {
    val producer = b2(block, null)
    return c0(producer)
}

fun colorToRgbaString(color: Int): String {
    return h0.j(
        "rgba(%d,%d,%d,%.3f)",
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )
}
