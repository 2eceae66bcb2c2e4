/*
 * Resets the enhance screen for the picked image. It records the selected type and variant in the
 * view model's saved state, clears the enhance uri and the saved uri, and marks processing as not
 * started. It then asynchronously caches a compressed copy of the image and stores that file's uri
 * under imageUri.
 */
package ai.prinolix.enhance.ui.enhance.fragments

import ai.prinolix.enhance.ui.enhance.EnhanceViewModel
import ai.prinolix.photoeditor.framework.utils.BitmapUtils
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.launch
import java.io.File

internal class ResetEnhanceTask(private val fragment: EnhanceFragment, private val context: Context) {
    fun run() {
        val viewModel = fragment.viewModel
        val uri = fragment.uriState.value
        val type = fragment.typeState.value
        val variant = fragment.variantState.value
        viewModel.savedState["enhanceType"] = type.name
        // A null variant is stored as a null id.
        viewModel.savedState["enhanceVariant"] = variant?.id
        // The cast fixes the type argument of the generic setter, and the key ends up holding
        // null.
        viewModel.savedState["enhanceUri"] = null as Uri?
        viewModel.savedUri.value = null
        viewModel.processingState.value = EnhanceViewModel.LoadState.NOT_STARTED
        // Caches a downscaled JPEG copy of the picked image and publishes its uri.
        viewModel.viewModelScope.launch {
            val bitmap = BitmapUtils.loadBitmap(context, uri, DiskCacheStrategy.NONE, false)
            val resizedBitmap = BitmapUtils.scaleDown(bitmap, 1256, 1256)
            // The fixed file name means each reset overwrites the copy cached by the previous one.
            val cacheFile = File(context.cacheDir, "enhance_image_body")
            cacheFile.outputStream().use {
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }
            val imageUri = Uri.fromFile(cacheFile)
            // Stored only after the stream is closed, so anything observing imageUri gets a fully
            // written file.
            viewModel.savedState["imageUri"] = imageUri
        }
    }
}
