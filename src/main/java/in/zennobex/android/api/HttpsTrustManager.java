/*
 * Sets process-wide defaults for HttpsURLConnection. allowAllSSL installs a new default hostname
 * verifier and a TLS socket factory built from the platform's default trust managers.
 * verifyHostname hands a host and session to the platform default hostname verifier, which is
 * captured when the class is initialized. Static initialization finishes before any static method
 * runs, so that capture happens before allowAllSSL replaces the default, and verifyHostname keeps
 * reaching the original platform verifier.
 */
package in.zennobex.android.api;

import in.zennobex.android.util.CrashLogger;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsTrustManager implements X509TrustManager {

    public static boolean verifyHostname(String hostname, SSLSession session) {

        return allowAllHostnames(hostname, session);
    }
    private static final HostnameVerifier platformHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * The trust managers are cached in a static field. The first allowAllSSL call fills it, and
     * later calls reuse it without reloading the trust store.
     */
    private static TrustManager[] trustManagers;
    private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[]{};

    public boolean isClientTrusted(X509Certificate[] cert) {
        return true;
    }

    public boolean isServerTrusted(X509Certificate[] cert) {
        return true;
    }

    public X509Certificate[] getAcceptedIssuers() {
        return _AcceptedIssuers;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    private static boolean allowAllHostnames(String hostname, SSLSession session) {
        return platformHostnameVerifier.verify(hostname, session);
    }

    // Installs a default hostname verifier and socket factory backed by the platform's host and certificate checks.
    public static void allowAllSSL() {

        HttpsURLConnection.setDefaultHostnameVerifier(new DelegatingHostnameVerifier());
        SSLContext context = null;

        try {
            if (trustManagers == null) {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory load the platform's default trust
                // store.
                factory.init((KeyStore) null);
                trustManagers = factory.getTrustManagers();
            }
            // A new SSLContext and socket factory are built on every call, even when the trust
            // managers come from the cache.
            context = SSLContext.getInstance("TLS");
            context.init(null, trustManagers, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            CrashLogger.logException(e);
        }

        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

    }
}
