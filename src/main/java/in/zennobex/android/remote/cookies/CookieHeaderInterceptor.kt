package `in`.zennobex.android.remote.cookies

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is responsible for adding the stored cookies as
 * Cookie headers to the outgoing request.
 */
class CookieHeaderInterceptor(private val cookiesStore: CookieStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Each stored cookie goes out as its own Cookie header; with no stored cookies the request
        // is sent unchanged.
        cookiesStore.cookieHeaders.forEach { cookie ->
            builder.addHeader("Cookie", cookie.substringBefore(";").trim())
        }
        return chain.proceed(builder.build())
    }
}
