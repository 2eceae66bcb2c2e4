/*
 * Declares a Retrofit multipart POST whose path joins name and scale with no separator, sends
 * model_version and an image part, and returns the response body streamed rather than buffered.
 */
package ai.prinolix.enhance.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

internal interface EnhanceService {
    @Multipart
    @POST("/{name}{scale}")
    @Streaming
    suspend fun call(
        @Path("name") name: String,
        @Part("model_version") modelVersion: RequestBody,
        @Path("scale") scale: String,
        @Part image: MultipartBody.Part
    ): Response<ResponseBody>
}
