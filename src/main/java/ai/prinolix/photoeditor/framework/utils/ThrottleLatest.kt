package ai.prinolix.photoeditor.framework.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ThrottleLatest - each time a value is emitted, cancel previous
 * and restart the work in a given `block` with the last
 * value that was emitted within the given `scope`
 */
class ThrottleLatest {
    var job: Job? = null
    val delayMillis: Long = 300

    fun debounce(scope: CoroutineScope, block: suspend () -> Unit) {
        // Cancelling the previous launch means only the last call within 300 ms reaches block.
        // This cancellation can also stop a block that is still running.
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            block()
        }
    }
}
