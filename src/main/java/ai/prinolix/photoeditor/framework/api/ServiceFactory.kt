/*
 * Builds one Retrofit instance while the factory is constructed. It uses an OkHttp client with a
 * TLS 1.2 context, the platform trust manager and two-minute timeouts. Subclass code reads
 * retrofit to create its services.
 */
package ai.prinolix.photoeditor.framework.api

import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * A factory which helps in generating services.
 */
abstract class ServiceFactory<T, R>(baseUrl: String) {
    /**
     * Assigned once in init, so it is ready before any subclass initializer runs.
     */
    val retrofit: Retrofit

    init {
        val trustManager = PlatformTrustManager()
        // OkHttp needs the same trust manager that initialised this context, and it gets it below
        // along with the socket factory.
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        val socketFactory: SSLSocketFactory = sslContext.socketFactory

        // callTimeout limits the whole call, and the read and write timeouts limit each socket
        // operation. All three are two minutes.
        val okHttpClient = OkHttpClient.Builder()
            .callTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // At level NONE the interceptor logs nothing.
                level = HttpLoggingInterceptor.Level.NONE
            })
            .sslSocketFactory(socketFactory, trustManager)
            .hostnameVerifier(PlatformHostnameVerifier.INSTANCE)
            .build()

        // Retrofit rejects a base URL whose path does not end in a slash, and it throws during
        // construction.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
}
