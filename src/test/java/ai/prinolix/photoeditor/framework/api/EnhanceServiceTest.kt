/*
 * Sends VyroService calls to a MockWebServer through the Retrofit instance that a ServiceFactory
 * builds for the server's "/base/" url. It then inspects the recorded request and how each
 * response becomes a Result. Each test enqueues its response before calling, because the server
 * answers requests in queue order, and the server is shut down after every test.
 */
package ai.prinolix.photoeditor.framework.api

import ai.prinolix.enhance.api.EnhanceService
import ai.prinolix.enhance.api.EnhanceType
import ai.prinolix.enhance.models.EnhanceVariant
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.create

class EnhanceServiceTest {
    private val server = MockWebServer()
    /**
     * A three-byte temp file is enough for the multipart image part, and its name shows up in that
     * part's filename.
     */
    private val image = File.createTempFile("enhance_image_body", "").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /**
     * ServiceFactory is subclassed anonymously only to reach its retrofit, and the created
     * EnhanceService's call is passed in as a function reference.
     */
    private val service = VyroService(
        serviceCall = object : ServiceFactory<EnhanceType, EnhanceVariant>(server.url("/base/").toString()) {}
            .retrofit.create<EnhanceService>()::call
    )

    @After fun stop() = server.shutdown()

    /**
     * Blocks on the suspending call and returns its Result to the test thread.
     */
    private fun call() = runBlocking { service.call(EnhanceType.ENHANCE.key, "1", image, "2") }

    @Test fun postsTheImageAsMultipartAndReturnsTheAnswerBytes() {
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(9, 8, 7))))
        // The response body's bytes come back unchanged inside the successful Result.
        assertArrayEquals(byteArrayOf(9, 8, 7), call().getOrThrow().bytes)

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/enhance2", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        val body = request.body.readUtf8()
        assertTrue(body.contains("name=\"model_version\""))
        // The part's filename is the temp file's name with ".jpg" appended, even though the file
        // was created with an empty suffix.
        assertTrue(body.contains("name=\"image\"; filename=\"${image.name}.jpg\""))
        assertTrue(body.contains("Content-Type: image/jpeg"))
    }

    @Test fun errorCodesBecomeFailuresWithTheirMessages() {
        // Each status code maps to the prefix its failure message must start with.
        mapOf(400 to "No image provided", 415 to "Invalid image extension", 500 to "Internal server error")
            .forEach { (code, message) ->
                server.enqueue(MockResponse().setResponseCode(code))
                // An error status yields a failed Result rather than a thrown exception, so
                // exceptionOrNull is expected to be non-null.
                val error = call().exceptionOrNull()!!
                // The code and the actual message are part of the assert message, so a mismatch
                // names the failing case.
                assertTrue("$code: ${error.message}", error.message!!.startsWith(message))
            }
    }
}
