/*
 * Ignores true values and sets sheetVisible to false on false; it casts each value, so it expects
 * Booleans.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

class SheetHideCollector<T>(private val sheetVisible: MutableState<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) return
        sheetVisible.value = false
    }
}
