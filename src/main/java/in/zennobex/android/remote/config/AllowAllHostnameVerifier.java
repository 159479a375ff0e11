/*
 * Verifies an HTTPS hostname by rejecting a null hostname or session and otherwise returning the
 * platform default HttpsURLConnection verifier's answer.
 */
package in.zennobex.android.remote.config;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that delegates to the platform's default verifier.
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(final String hostname, final SSLSession sslSession) {
        // These null checks run first, so the default verifier never receives a null argument.
        if (hostname == null || sslSession == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
