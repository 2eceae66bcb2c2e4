/*
 * Converts the selected image to a PDF and reports progress through the view model's saveResult:
 * Saving first, then Saved with the new PDF URI, or Failed on any exception.
 */
package ai.prinolix.share

import android.net.Uri
import ai.prinolix.photoeditor.framework.utils.Event
import ai.prinolix.photoeditor.framework.utils.saveImageAsPdf
import ai.prinolix.share.models.ShareState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveAsPdfJob(private val viewModel: ShareViewModel, private val uri: Uri) {

    /**
     * Must run on the main thread, because saveResult.value is set directly both before and after
     * the switch to Dispatchers.IO.
     */
    suspend fun run(){

            viewModel.saveResult.value = Event(ShareState.Saving)

            try {
                viewModel.apply {
                    val selectedUri = selectedUriData.value!!
                    val pdfUri = withContext(Dispatchers.IO) {
                        saveImageAsPdf(selectedUri.toString(), uri, storage.context)
                    }
                    saveResult.value = Event(ShareState.Saved(pdfUri))

                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                viewModel.saveResult.value = Event(ShareState.Failed())
            }


    }
}
