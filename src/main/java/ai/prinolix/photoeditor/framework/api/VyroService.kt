/*
 * Wraps a suspending request function. call turns its arguments into request parts, calls the
 * function, and maps the HTTP response or any thrown exception to a Result.
 */
package ai.prinolix.photoeditor.framework.api

import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * A service which contains the methods to communicate with the api.
 */
class VyroService(
    val serviceCall: suspend (String, RequestBody, String, MultipartBody.Part) -> Response<ResponseBody>,
) {
    suspend fun call(
        value: String,
        extension: String,
        imagePath: File,
        prompt: String?,
    ): Result<BitmapBytes> = try {
        // Arguments go in this order: the raw value, the extension as a form-data body, the prompt
        // with null turned into an empty string, then the image part.
        serviceCall(
            value,
            extension.toRequestBody(),
            prompt.orEmpty(),
            imagePath.toImagePart()
        ).parseResponse()
    } catch (e: Exception) {
        // Network errors and a missing 200 body both end up here as a failed Result.
        Result.failure(e)
    }
}
