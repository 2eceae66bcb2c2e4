/*
 * Runs one image enhancement as background work. It reads an image Uri, an enhance type and an
 * optional JSON variant from the work input, passes the file to EnhanceAPI, and writes the
 * returned bytes to a temporary file. That file's Uri string becomes the output. Inputs are parsed
 * lazily, so a missing key throws only when doWork first reads it.
 */
package ai.prinolix.enhance.services

import ai.prinolix.enhance.api.EnhanceAPI
import ai.prinolix.enhance.api.EnhanceType
import ai.prinolix.enhance.models.EnhanceVariant
import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.io.File

class EnhanceWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val enhancer = EnhanceAPI()

    /**
     * Throws IllegalArgumentException on first access if "imageUri" is absent, and toFile then
     * needs a file-scheme Uri.
     */
    private val imageUri: Uri by lazy {
        val stringUri = inputData.getString("imageUri")
            ?: throw IllegalArgumentException("Image Uri must be provided")

        stringUri.toUri()
    }

    private val enhanceType: EnhanceType by lazy {
        val stringEnhance = inputData.getString("enhanceType")
            ?: throw IllegalArgumentException("EnhanceType must be provided")
        EnhanceType.parse(stringEnhance)
    }

    /**
     * Null when the key is absent; otherwise the string is decoded as JSON on first access.
     */
    private val enhanceVariant: EnhanceVariant? by lazy {
        inputData.getString("enhanceVariant")
            ?.let { Json.decodeFromString<EnhanceVariant?>(it) }
    }

    override suspend fun doWork(): Result {
        Timber.d("doWork: $imageUri, $enhanceType")

        val inputFile = imageUri.toFile()
        val enhancedImageResponse = enhancer.call(inputFile, enhanceType, enhanceVariant)

        // A failed call returns Result.failure(), so WorkManager marks the work failed and does
        // not retry it.
        if (enhancedImageResponse.isFailure) {
            Timber.e(enhancedImageResponse.exceptionOrNull(), "doWork:")
            return Result.failure()
        }

        val enhancedImageBytes = enhancedImageResponse.getOrThrow().bytes

        // The suffix holds the variant name, or the text "null" when no variant was given.
        val tempFile = File.createTempFile("tmp", "ENHANCED_IMAGE${enhanceVariant?.name}")

        // write the bytes in file
        tempFile.outputStream().use { fileOutputStream ->
            fileOutputStream.write(enhancedImageBytes)
        }
        val fileUri = Uri.fromFile(tempFile)

        // create output data
        val outputData = workDataOf ("enhanceImageBytes" to fileUri.toString())

        return Result.success(outputData)
    }
}
