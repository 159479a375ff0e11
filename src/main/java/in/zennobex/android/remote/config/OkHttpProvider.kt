/*
 * Builds and caches the OkHttp clients used by the Retrofit layer: a general client with 60-second
 * connect and read timeouts, and an N7 client whose timeouts come from its first caller. Both
 * attach the auth header and cookie interceptors from ApiHeadersBuilder. In debug builds they also
 * get a TLSv1.2 socket factory backed by the platform's default trust manager, plus Stetho, body
 * logging and Chucker. Each client is built lazily on its first request and then reused.
 */
package `in`.zennobex.android.remote.config

import com.facebook.stetho.okhttp3.StethoInterceptor
import `in`.zennobex.android.core.providers.BuildTypeProvider
import `in`.zennobex.android.core.util.AppLogger
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpProvider(
    private val apiConfigProvider: ApiHeadersBuilder,
    private val logger: AppLogger,
    buildTypeProvider: BuildTypeProvider
) {

    /**
     * Set by getOkHttpClient; if a debug build hits one of the caught security exceptions, it
     * stays uninitialised, and reading it in getOkHttpClient throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var okHttpClient: OkHttpClient
    /**
     * Null until the first successful build; it stays null after a caught failure, so the next
     * call tries again.
     */
    private var n7OkHttpClient: OkHttpClient? = null
    private var mockOKHttpClient: OkHttpClient? = null
    private val isDebug: Boolean = buildTypeProvider.isDebug()

    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class, KeyStoreException::class)
    private fun createDefaultSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val sslContext: SSLContext = SSLContext.getInstance("TLSv1.2")
        // Null key managers mean no client certificate is offered; the new SecureRandom supplies
        // randomness for the handshake.
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        return sslContext.socketFactory
    }


    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    private fun getDefaultTrustManager(): TrustManager {
        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's installed trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
        // Requires exactly one trust manager, and it must be an X509TrustManager; otherwise check
        // throws IllegalStateException, which the callers' catch blocks do not handle.
        check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
            "Unexpected default trust managers:" + trustManagers.contentToString()
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * The timeout applies only to the first successful build: after a call with 30, a later call
     * with 60 still returns the 30-second client.
     */
    fun getN7OkHttpClient(timeoutSeconds: Long): OkHttpClient? {
        if (n7OkHttpClient == null) {
            if (isDebug) {
                try {
                    val defaultTrustManager = getDefaultTrustManager() as X509TrustManager
                    // Application interceptors run in the order they are added, so the auth header
                    // is set before cookies are attached and before logging and Chucker record the
                    // request; Stetho, as a network interceptor, runs after all of them.
                    n7OkHttpClient = OkHttpClient.Builder()
                        .sslSocketFactory(
                            createDefaultSocketFactory(defaultTrustManager),
                            defaultTrustManager
                        )
                        .addInterceptor(AuthHeaderInterceptor(apiConfigProvider))
                        .addNetworkInterceptor(StethoInterceptor())
                        .addInterceptor(apiConfigProvider.cookiesAddInterceptor)
                        .addInterceptor(apiConfigProvider.cookiesReceiverInterceptor)
                        .addInterceptor(
                            HttpLoggingInterceptor()
                                .apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        .addInterceptor(apiConfigProvider.createChuckerInterceptor())
                        .addInterceptor(
                            HttpLoggingInterceptor()
                                .apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .build()
                } catch (e: NoSuchAlgorithmException) {
                    // On a caught failure the error is logged and null is returned;
                    // RetrofitProvider then leaves the N7 Retrofit client unbuilt.
                    logger.logException(e)
                } catch (e: KeyManagementException) {
                    logger.logException(e)
                } catch (e: KeyStoreException) {
                    logger.logException(e)
                }
            } else {
                // Release builds use OkHttp's default TLS setup and add only the auth and cookie
                // interceptors.
                n7OkHttpClient = OkHttpClient.Builder()
                    .addInterceptor(AuthHeaderInterceptor(apiConfigProvider))
                    .addInterceptor(apiConfigProvider.cookiesAddInterceptor)
                    .addInterceptor(apiConfigProvider.cookiesReceiverInterceptor)
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build()
            }
        }
        return n7OkHttpClient
    }

    fun getOkHttpClient(): OkHttpClient {
        // Builds the client once per provider; later calls return the same client.
        if (!::okHttpClient.isInitialized) {
            if (isDebug) {
                try {
                    val defaultTrustManager = getDefaultTrustManager() as X509TrustManager
                    okHttpClient = OkHttpClient.Builder()
                        .sslSocketFactory(
                            createDefaultSocketFactory(defaultTrustManager),
                            defaultTrustManager
                        )
                        .addInterceptor(AuthHeaderInterceptor(apiConfigProvider))
                        .addNetworkInterceptor(StethoInterceptor())
                        .addInterceptor(apiConfigProvider.cookiesAddInterceptor)
                        .addInterceptor(apiConfigProvider.cookiesReceiverInterceptor)
                        .addInterceptor(
                            HttpLoggingInterceptor()
                                .apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        .addInterceptor(apiConfigProvider.createChuckerInterceptor())
                        .addInterceptor(
                            HttpLoggingInterceptor()
                                .apply { level = HttpLoggingInterceptor.Level.BODY }
                        )
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                } catch (e: NoSuchAlgorithmException) {
                    logger.logException(e)
                } catch (e: KeyManagementException) {
                    logger.logException(e)
                } catch (e: KeyStoreException) {
                    logger.logException(e)
                }
            } else {
                // Uses the same interceptor order as the debug client, without the TLS override or
                // inspection tools, and with the fixed 60-second timeouts.
                okHttpClient = OkHttpClient.Builder()
                    .addInterceptor(AuthHeaderInterceptor(apiConfigProvider))
                    .addInterceptor(apiConfigProvider.cookiesAddInterceptor)
                    .addInterceptor(apiConfigProvider.cookiesReceiverInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            }
        }

        return okHttpClient
    }
}
