package ai.prinolix.photoeditor.framework.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ThrottleFirst - we listen to the first value emitted, then
 * ignore subsequent events until a given `block` has
 * completed its work within a given scope
 */
class ThrottleFirst {
    var job: Job? = null

    fun debounce(scope: CoroutineScope, block: suspend () -> Unit) {
        // A call made while block runs, or in the 500 ms after, is dropped rather than queued.
        if (job == null) {
            job = scope.launch {
                try {
                    block()
                    delay(500)
                } finally {
                    job = null
                }
            }
        }
    }
}
