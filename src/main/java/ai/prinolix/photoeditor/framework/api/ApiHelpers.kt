/*
 * Maps Retrofit responses to Result values and builds the multipart pieces sent with an image
 * request.
 */
package ai.prinolix.photoeditor.framework.api

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

fun Response<ResponseBody>.parseResponse(): Result<BitmapBytes> = when (code()) {
    // A 200 response must carry a body. If it does not, body()!! throws, and VyroService.call
    // turns that exception into a failed Result.
    200 -> Result.success(BitmapBytes(body()!!.bytes()))
    400 -> Result.failure(IllegalArgumentException("No image provided"))
    415 -> Result.failure(IllegalArgumentException("Invalid image extension"))
    500 -> Result.failure(IllegalStateException("Internal server error: ${message()}"))
    else -> Result.failure(IllegalStateException("Unknown error: [${code()}]: ${message()}"))
}

fun String.toRequestBody(): RequestBody =
    toRequestBody("multipart/form-data".toMediaType())

fun File.toImagePart(): MultipartBody.Part {
    // The file name gets .jpg appended even when it already has an extension, so photo.png becomes
    // photo.png.jpg. The content is streamed from the file as image/jpeg.
    val file = "$name.jpg"
    val requestBody = asRequestBody("image/jpeg".toMediaType())
    // The server receives the file under the form field name "image".
    return MultipartBody.Part.createFormData("image", file, requestBody)
}
