/*
 * Retrofit endpoint that fetches the department list as a plain Call.
 */
package `in`.zennobex.android.api.rest

import `in`.zennobex.android.api.response.LoadDepartmentResponse
import retrofit2.Call
import retrofit2.http.GET

interface LoadDepartmentApi {
    @GET("loadDepartments")
    fun getDepartments(): Call<LoadDepartmentResponse>
}
