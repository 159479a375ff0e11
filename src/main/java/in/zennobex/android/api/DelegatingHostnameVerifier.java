/*
 * Answers each hostname check by passing the hostname and TLS session to
 * HttpsTrustManager.verifyHostname and returning its result unchanged.
 */
package in.zennobex.android.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class DelegatingHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        return HttpsTrustManager.verifyHostname(hostname, sslSession);
    }

}
