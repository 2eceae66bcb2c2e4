/*
 * Passes every X509 trust check to the first X509TrustManager made by the default
 * TrustManagerFactory. This gives ServiceFactory a trust manager object that acts like the
 * platform default.
 */
package ai.prinolix.photoeditor.framework.api

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Checks certificates against the platform's default trust store.
 */
class PlatformTrustManager : X509TrustManager {

    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the system's default trust store.
            init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory gives no X509 manager, so
            // construction fails.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) =
        delegate.checkClientTrusted(certs, authType)

    override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) =
        delegate.checkServerTrusted(certs, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
