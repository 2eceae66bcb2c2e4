@file:JvmName("ShareViewModelKt")

package ai.prinolix.share

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs a save as PDF to the chosen document in the view model's scope.
 */
fun ShareViewModel.launchSaveAsPdf(context: CoroutineContext, uri: Uri) =
    viewModelScope.launch(context) { SaveAsPdfJob(this@launchSaveAsPdf, uri).run() }
