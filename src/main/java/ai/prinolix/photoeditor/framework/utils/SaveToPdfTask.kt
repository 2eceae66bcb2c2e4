/*
 * Reads an image through the content resolver and writes it as a one-page PDF, either to the given
 * uri or to a timestamped file in the public Documents folder, and returns where it wrote. Runs on
 * Dispatchers.IO.
 */
package ai.prinolix.photoeditor.framework.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
suspend fun saveImageAsPdf(selectedImage: String, uri: Uri?, context: Context): Uri = withContext(Dispatchers.IO) {

    val currentTime = System.currentTimeMillis()
    val fileName = "PhotoStudio_${currentTime}.pdf"

    // Load bitmap from the original image
    val bitmap: Bitmap = context.contentResolver.openInputStream(Uri.parse(selectedImage))?.use(BitmapFactory::decodeStream) ?: throw Exception("Failed to save image.")

    val document = PdfDocument()
    // The page is sized to the bitmap's pixels, so a 1200 by 800 image becomes a 1200 by 800 page,
    // with the bitmap drawn unscaled at its origin.
    val pageInfo: PdfDocument.PageInfo =
        PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()

    // Start a page
    val page: PdfDocument.Page = document.startPage(pageInfo)

    // Draw a bitmap
    page.canvas.drawBitmap(bitmap, 0f, 0f, null)

    // Finish the page
    document.finishPage(page)

    val imageUri: Uri = uri ?: Uri.fromFile(
        File(
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString())
                .apply {
                    if (!exists()) mkdirs()
                },
            fileName
        )
    )

    try {
        val pfd: AssetFileDescriptor? = context.contentResolver.openAssetFileDescriptor(imageUri, "w")
        // A null descriptor skips the write, and the uri is still returned.
        if (pfd != null) {
            pfd.use { document.writeTo(FileOutputStream(it.fileDescriptor)) }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        throw e
    } finally {
        // Closing here releases the document whether the write succeeded or threw.
        document.close()
    }
    imageUri
}
