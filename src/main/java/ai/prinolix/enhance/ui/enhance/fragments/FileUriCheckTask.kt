/*
 * Starts enhancement immediately when the current image uri uses the file scheme; a null uri or
 * any other scheme does nothing.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import android.net.Uri
import androidx.compose.runtime.State

internal class FileUriCheckTask(private val fragment: EnhanceFragment, private val uriState: State<Uri?>) {
    fun run() {
        val uri = uriState.value
        if (uri != null && uri.scheme == "file") {
            fragment.viewModel.startEnhance()
        }
    }
}
