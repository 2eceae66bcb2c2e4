/*
 * Bridges a Play services Task to a suspended coroutine by resuming the continuation with the
 * task's result or exception. A failure carrying no exception still resumes, with
 * IllegalStateException, so the caller never hangs.
 */
package ai.prinolix.cipher

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class TaskCompletionListener<TResult>(
    private val continuation: CancellableContinuation<TResult>
): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resumeWithException(task.exception ?: IllegalStateException())
        }
    }
}
