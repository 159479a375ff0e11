/*
 * Retrofit endpoint that loads department categories; the id string is URL-encoded into the path
 * segment.
 */
package `in`.zennobex.android.remote.service

import `in`.zennobex.android.domain.response.department.DepartmentResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface DepartmentService {

    @GET("loadDepartments/{id}")
    fun getDepartmentCategories(@Path("id") id: String): Single<DepartmentResponse>

}
