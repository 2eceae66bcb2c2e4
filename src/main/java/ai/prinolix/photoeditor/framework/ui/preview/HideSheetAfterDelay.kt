/*
 * Suspends for 800 milliseconds and then sets the given sheet-visibility state to false.
 */
package ai.prinolix.photoeditor.framework.ui.preview

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideSheetAfterDelay(sheetVisible: MutableState<Boolean>) {
    delay(timeMillis = 800L)
    sheetVisible.value = false
}
