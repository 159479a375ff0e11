/*
 * The leading slash resolves the token path from the host root, ignoring any path in the base URL.
 */
package `in`.zennobex.android.remote.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

interface N7ApiService {

    @GET("/n7/getHDToken")
    fun getLatestHDToken(): Call<ResponseBody?>
}
