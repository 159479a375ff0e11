/*
 * Keeps one LoadDepartmentApi made from the shared Retrofit client. It is built when the object
 * initializes and again after makeNull clears it. It returns the departments request as an
 * unexecuted Retrofit Call.
 */
package `in`.zennobex.android.api.factory

import `in`.zennobex.android.api.RetrofitApiBuilder
import `in`.zennobex.android.api.response.LoadDepartmentResponse
import `in`.zennobex.android.api.rest.LoadDepartmentApi
import retrofit2.Call

object LoadDepartmentApiFactory {
    private var loadDepartmentApi: LoadDepartmentApi? = null

    // Drops the cached API; the next call builds it again on the current client.
    fun makeNull() {
        loadDepartmentApi = null
    }

    init {
        initApi()
    }

    private fun initApi() {
        loadDepartmentApi = RetrofitApiBuilder.getInstance().retrofitClient.create(LoadDepartmentApi::class.java)
    }

    fun getDepartmentsData(): Call<LoadDepartmentResponse>? {
        if (loadDepartmentApi == null) {
            initApi()
        }
        return loadDepartmentApi?.getDepartments()
    }

}
