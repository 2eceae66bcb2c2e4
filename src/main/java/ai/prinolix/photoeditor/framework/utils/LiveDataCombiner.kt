/*
 * Merges two LiveData into one that recomputes from both current values whenever either one emits.
 * A source that has not emitted yet passes null.
 */
package ai.prinolix.photoeditor.framework.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataCombiner {

    fun <T, K, R> combine(l1: LiveData<T>, l2: LiveData<K>, combine: (T?, K?) -> R): LiveData<R> {
        return MediatorLiveData<R>().apply {
            addSource(l1) {
                value = combine(l1.value, l2.value)
            }
            addSource(l2) {
                value = combine(l1.value, l2.value)
            }
        }
    }

}
