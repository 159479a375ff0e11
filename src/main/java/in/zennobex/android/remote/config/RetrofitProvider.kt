/*
 * Wraps the OkHttp clients from OkHttpProvider in Retrofit instances that use Gson conversion and
 * RxJava2 call adapters, with ApiHeadersBuilder's base URL plus a trailing slash. The general
 * instance is built on first use and also points the cookie store at that host. resetRetrofit
 * clears cookies and rebuilds both Retrofit instances, but OkHttpProvider hands back the OkHttp
 * clients it has already cached.
 */
package `in`.zennobex.android.remote.config

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import `in`.zennobex.android.remote.cookies.CookieStore
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    private val apiConfigProvider: ApiHeadersBuilder,
    private val okHttpProvider: OkHttpProvider,
    private val cookiesStore: CookieStore
) {

    private lateinit var retrofitClient: Retrofit
    private var n7RetrofitClient: Retrofit? = null
    private var mockRetrofitClient: Retrofit? = null

    private fun initN7Retrofit(timeoutSeconds: Long, baseUrl: String?) {
        // When no N7 OkHttp client could be built, the method returns and n7RetrofitClient keeps
        // its previous value.
        val okHttpClient: OkHttpClient = okHttpProvider.getN7OkHttpClient(timeoutSeconds)?:return
        n7RetrofitClient = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    private fun initRetrofit(baseUrl: String) {
        val okHttpClient: OkHttpClient = okHttpProvider.getOkHttpClient()
        retrofitClient = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun getN7Retrofit(timeoutSeconds: Long): Retrofit? {
        if (n7RetrofitClient == null) {
            initN7Retrofit(
                timeoutSeconds = timeoutSeconds,
                baseUrl = apiConfigProvider.baseUrl + "/"
            )
        }
        return n7RetrofitClient
    }

    fun getRetrofit(): Retrofit {
        if (!::retrofitClient.isInitialized) {
            val baseUrl = apiConfigProvider.baseUrl
            cookiesStore?.host = baseUrl
            initRetrofit(baseUrl = "$baseUrl/")
        }
        return retrofitClient
    }

    fun resetRetrofit() {
        val baseUrl = apiConfigProvider.baseUrl
        cookiesStore?.clear()
        cookiesStore?.host = baseUrl
        initRetrofit(baseUrl = "$baseUrl/")
        // The 60-second timeout takes effect only if OkHttpProvider has not built its N7 client
        // yet.
        initN7Retrofit(
            timeoutSeconds = 60,
            baseUrl = baseUrl.toString() + "/"
        )
    }

    /**
     * Clears cookies and re-targets the store without rebuilding any client.
     */
    fun resetCookies() {
        val baseUrl = apiConfigProvider.baseUrl
        cookiesStore?.clear()
        cookiesStore?.host = baseUrl
    }

}
