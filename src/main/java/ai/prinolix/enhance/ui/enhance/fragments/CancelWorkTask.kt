/*
 * Suspends for a fixed timeout, then cancels the view model's current work request through its
 * work manager.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class CancelWorkTask(private val fragment: EnhanceFragment, private val workingState: State<Boolean>) {
    // Cancels the enhance work if it is still running after 50 seconds.
    suspend fun run() {
        delay(50000)
        // The flag is read once, after the wait, so work that already finished is left alone.
        if (workingState.value) {
            val viewModel = fragment.viewModel
            val workRequest = viewModel.workRequest
            if (workRequest != null) {
                viewModel.workManager.cancelWorkById(workRequest.id)
            }
        }
    }
}
