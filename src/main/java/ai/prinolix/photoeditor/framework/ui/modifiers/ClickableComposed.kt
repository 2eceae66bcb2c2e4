/*
 * Provides a clickable modifier that drops repeat taps: the first tap runs the action, and later
 * taps are ignored until 600 ms after that action returns. One overload supplies the theme's
 * indication and a remembered interaction source, then delegates to the full overload, which wraps
 * the click in a throttle kept across recompositions.
 */
package ai.prinolix.photoeditor.framework.ui.modifiers

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Modifier.throttledClickable(
    enabled: Boolean,
    label: String,
    semantics: Role,
    onClick: () -> Unit
): Modifier = composed {
    val indication = LocalIndication.current
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.throttledClickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = label,
        role = semantics,
        onClick = onClick
    )
}

fun Modifier.throttledClickable(
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()
    // Remembered, so a recomposition keeps the throttle window; a tap still runs the latest onClick.
    val currentOnClick by rememberUpdatedState(onClick)
    // Re-created only if the scope changes, which also resets the window; with a quick action,
    // taps at 0, 300 and 700 ms run at 0 and 700 only.
    val throttledClick = remember(coroutineScope) { throttleFirst(600L, coroutineScope) { currentOnClick() } }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = throttledClick
    )
}

// Runs the action and then ignores further calls until the delay after it has passed.
private fun throttleFirst(
    skipMs: Long,
    coroutineScope: CoroutineScope,
    destinationFunction: () -> Unit
): () -> Unit {
    // Shared by every call of the returned lambda; it holds the last launched job.
    var throttleJob: Job? = null
    return {
        // True when no job was launched yet or the last one finished; while it is still running or
        // delaying, the call is dropped.
        if (throttleJob?.isCompleted != false) {
            throttleJob = coroutineScope.launch {
                destinationFunction()
                delay(skipMs)
            }
        }
    }
}
