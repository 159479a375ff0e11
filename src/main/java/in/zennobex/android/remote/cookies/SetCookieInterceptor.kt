package `in`.zennobex.android.remote.cookies

import `in`.zennobex.android.common.util.StringUtils2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor is responsible for saving the Set-Cookie headers
 * of the incoming response into the cookie store.
 */
class SetCookieInterceptor(private val cookiesStore: CookieStore, private val repository: CookieClearer?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // The URL is read before proceeding so the latency-check skip below can test it.
        val url = chain.request().url.toString()
        val response = chain.proceed(chain.request())
        // Latency-check responses are returned as received: their cookies are not saved and the
        // clearer is not run.
        if (StringUtils2.isValid(url) && url.contains("latencycheck")) {
            return response
        }

        if (response.headers("Set-Cookie").isNotEmpty()) {
            cookiesStore.saveCookies(HashSet(response.headers("Set-Cookie")))
        }

        // Runs after every other response, whether or not it carried Set-Cookie headers.
        repository?.clear()

        return response
    }
}
