/*
 * Decodes an image file from a path and saves a copy into the shared Pictures/PhotoEnhancer
 * folder, then returns the new MediaStore uri. From Android Q it inserts a pending MediaStore row,
 * streams the bitmap into it and then clears the pending flag. Before Q it writes the file itself
 * and then registers it with a row that points at its path. All work runs on Dispatchers.IO, and a
 * decode, insert or write failure is thrown to the caller.
 */
package ai.prinolix.photoeditor.framework.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
suspend fun saveImageToGallery(
    selectedImage: String,
    fileFormat: ImageFormat,
    context: Context,
): Uri? = withContext(Dispatchers.IO) {

    // Load bitmap from the original image
    val bitmap: Bitmap = BitmapFactory.decodeFile(selectedImage) ?: throw Exception("Failed to save image.")
    // Named PhotoStudio_<millis>.<extension>, so the name depends on the time of the call.
    val fileName = "PhotoStudio_${System.currentTimeMillis()}.${fileFormat.extension}"

    val imageUri: Uri?

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        val values: ContentValues = BitmapUtils.newImageContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, fileFormat.mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH , "${Environment.DIRECTORY_PICTURES}/PhotoEnhancer")
            // Keeps the item hidden from other apps while its bytes are still being written.
            put(MediaStore.MediaColumns.IS_PENDING, true)
        }

        imageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        imageUri ?: throw Exception("Failed to save image.")

        // PNG is compressed as PNG and every other format as JPEG, at quality 100.
        if (fileFormat == ImageFormat.PNG) {
            BitmapUtils.compressToStream(bitmap, context.contentResolver.openOutputStream(imageUri), Bitmap.CompressFormat.PNG)
        } else {
            BitmapUtils.compressToStream(bitmap, context.contentResolver.openOutputStream(imageUri), Bitmap.CompressFormat.JPEG)
        }

        // Clearing the flag after the write publishes the finished image. The same values are sent
        // again, so the name, type and path stay the same.
        values.put(MediaStore.MediaColumns.IS_PENDING, false)
        context.contentResolver.update(imageUri, values, null, null)

    } else {

        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "PhotoEnhancer")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, fileName)
        when (fileFormat) {
            ImageFormat.PNG -> BitmapUtils.compressToStream(bitmap, FileOutputStream(file), Bitmap.CompressFormat.PNG)
            else -> BitmapUtils.compressToStream(bitmap, FileOutputStream(file), Bitmap.CompressFormat.JPEG)
        }

        val values = BitmapUtils.newImageContentValues().apply {
            put(MediaStore.MediaColumns.MIME_TYPE, fileFormat.mimeType)
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        imageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        imageUri ?: throw Exception("Failed to save image.")
    }

    imageUri
}
