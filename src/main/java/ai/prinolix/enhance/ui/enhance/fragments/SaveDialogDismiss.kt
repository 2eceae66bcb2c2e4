/*
 * Hides a dialog by clearing its visibility state, waits 350 ms, then runs the finish callback.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun SaveDialogDismiss(dialogVisibilityState: MutableState<Boolean>, onFinish: () -> Unit) {
    dialogVisibilityState.value = false
    delay(350L)
    onFinish()
}
