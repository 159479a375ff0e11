/*
 * Both calls take a full URL via @Url and return a Call for the caller to run. @Streaming leaves
 * asset file bodies unbuffered.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.core.webapp.model.WebAppAssetsData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface WebAppService {
    @Streaming
    @GET
    fun downloadWebAssetFile(@Url downloadUrl: String): Call<ResponseBody>

    @GET
    fun getWebAppAssets(@Url webAppAssetsUrl: String): Call<WebAppAssetsData>
}
