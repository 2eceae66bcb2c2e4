/*
 * Delegates every check to HttpsURLConnection's default verifier, fetched on each call, so a later
 * change of that default also applies through this instance.
 */
package ai.prinolix.photoeditor.framework.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Shared stateless instance. The result is whatever the platform default verifier returns for the
 * host and session.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Defer to the platform's default hostname check rather than accepting every host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
