/*
 * A WorkManager job that sends one image to the API client for enhancement and saves the returned
 * bytes to a temp file. Its inputs come lazily from the input data: a required image Uri and
 * enhance type, and an optional JSON-encoded variant. doWork turns the Uri into a file, calls the
 * client, and returns failure on an error result, or success carrying the temp file's Uri under
 * "enhanceImageBytes".
 */
package com.ixmebex.services

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.ixmebex.api.ApiClient
import com.ixmebex.api.EnhanceType
import com.ixmebex.models.EnhanceVariant
import kotlinx.serialization.json.Json
import timber.log.Timber
import utils.FileUtils
import java.io.File
import java.io.FileOutputStream

class EnhanceWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    private val apiClient = ApiClient()

    private val imageUri by lazy {
        // A missing key throws on first access, which is the log call in doWork.
        val uri = inputData.getString("imageUri") ?: throw IllegalArgumentException("Image Uri must be provided")
        Uri.parse(uri)
    }

    private val enhanceType by lazy {
        val type = inputData.getString("enhanceType") ?: throw IllegalArgumentException("EnhanceType must be provided")
        EnhanceType.from(type)
    }

    private val enhanceVariant by lazy {
        inputData.getString("enhanceVariant")?.let { Json.decodeFromString<EnhanceVariant?>(it) }
    }

    override suspend fun doWork(): Result {
        Timber.d("doWork: $imageUri, $enhanceType")
        val file = FileUtils.fromUri(imageUri)
        val resultBytes = apiClient.enhance(file, enhanceType, enhanceVariant)

        if (resultBytes.isFailure) {
            Timber.e(resultBytes.exceptionOrNull(), "doWork:")
            return Result.failure()
        }


        val responseBytes = resultBytes.getOrThrow()
        val bytes = responseBytes.bytes

        // With no variant, string concatenation writes a null name as the text "null", so the
        // suffix becomes "ENHANCED_IMAGEnull".
        val tempFile = File.createTempFile("tmp", "ENHANCED_IMAGE" + enhanceVariant?.name)
        FileOutputStream(tempFile).use { fos ->
            fos.write(bytes)
        }
        return Result.success(workDataOf("enhanceImageBytes" to Uri.fromFile(tempFile).toString()))
    }
}
