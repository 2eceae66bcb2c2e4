package ai.prinolix.ads.base.loops

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.cache.createMutableStateOf
import ai.prinolix.ads.base.types.AdVariant
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver

/**
 * Converts milliseconds to nanoseconds; non-positive values give 0, large values saturate at [Long.MAX_VALUE].
 */
internal fun millisToNanos(millis: Long): Long = when {
    millis <= 0L -> 0L
    // This bound keeps the product under Long.MAX_VALUE: 9_223_372_036_854 * 1_000_000 is
    // 9_223_372_036_854_000_000. For example, 1_500 ms gives 1_500_000_000 ns.
    millis < 9_223_372_036_854L -> millis * 1_000_000 // precise
    else -> Long.MAX_VALUE // overflow
}

@Suppress("LocalVariableName")
val REMOVED_TASK = com.airbnb.lottie.animation.content.b("REMOVED_TASK")
@Suppress("LocalVariableName")
val CLOSED_EMPTY = com.airbnb.lottie.animation.content.b("CLOSED_EMPTY")

/**
 * Remembers the value produced by [init] and restores it from the [LocalSaveableStateRegistry] when possible.
 */
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // the position in the composition is the key under which the value is saved and restored
    val finalKey = currentCompositeKeyHash.toString(36)
    @Suppress("UNCHECKED_CAST")
    val typedSaver = saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    // A restored value is consumed once. If inputs change later, this block reruns and normally
    // falls back to init().
    val finalValue = remember(*inputs) {
        registry?.consumeRestored(finalKey)?.let { typedSaver.restore(it) } ?: init()
    }

    // Keeping the saver in state lets the registered provider use the latest saver without
    // re-registering on every recomposition.
    val saverState = remember { createMutableStateOf(typedSaver) }
    saverState.value = typedSaver

    if (registry != null) {
        // Re-registers when the registry, key or value changes. onDispose first unregisters the
        // previous entry.
        DisposableEffect(registry, finalKey, finalValue) {
            val entry = registry.registerProvider(finalKey) {
                with(saverState.value) { SaverScope { registry.canBeSaved(it) }.save(finalValue) }
            }
            onDispose { entry.unregister() }
        }
    }
    return finalValue
}

/**
 * Fills this 4x4 matrix array from the 3x3 values of [matrix].
 */
fun FloatArray.setFromMatrix(matrix: android.graphics.Matrix) {
    // getValues writes the 3x3 matrix row-major into the first nine slots, so the array needs at
    // least 16 elements. The result is a column-major 4x4 with an identity z axis.
    matrix.getValues(this)
    val mScaleX = this[0]
    val mSkewX = this[1]
    val mTransX = this[2]
    val mSkewY = this[3]
    val mScaleY = this[4]
    val mTransY = this[5]
    val mPersp0 = this[6]
    val mPersp1 = this[7]
    val mPersp2 = this[8]
    this[0] = mScaleX
    this[1] = mSkewY
    this[2] = 0f
    this[3] = mPersp0
    this[4] = mSkewX
    this[5] = mScaleY
    this[6] = 0f
    this[7] = mPersp1
    this[8] = 0f
    this[9] = 0f
    this[10] = 1f
    this[11] = 0f
    this[12] = mTransX
    this[13] = mTransY
    this[14] = 0f
    this[15] = mPersp2
}
