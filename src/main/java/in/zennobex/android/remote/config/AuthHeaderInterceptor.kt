package `in`.zennobex.android.remote.config

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor that adds common headers to every API request.
 */
internal class AuthHeaderInterceptor(private val apiHeadersBuilder: ApiHeadersBuilder) :
    Interceptor {
    /**
     * Every header from buildHeaders replaces the request's existing headers, so headers set by
     * the caller are lost.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the original request from the chain.
        val originalRequest = chain.request()

        // Create a new request by adding the headers built by ApiHeadersBuilder.
        val newRequest = originalRequest.newBuilder()
            .headers(apiHeadersBuilder.buildHeaders())
            .build()

        // Proceed with the new request.
        return chain.proceed(newRequest)
    }
}
