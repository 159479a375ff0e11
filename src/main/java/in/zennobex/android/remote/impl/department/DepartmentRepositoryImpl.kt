/*
 * Fetches department categories by name through the department service from the factory, and emits
 * a DepartmentResponse with all five fields null in place of an error when the factory yields no
 * service.
 */
package `in`.zennobex.android.remote.impl.department

import `in`.zennobex.android.data.repository.department.DepartmentRepository
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import `in`.zennobex.android.remote.service.ZennobexApiServiceFactory
import io.reactivex.Single

/**
 * Handles all the remote API calls for the department.
 */
class DepartmentRepositoryImpl(
    private val zennobexApiServiceFactory: ZennobexApiServiceFactory
) : DepartmentRepository {

    override fun fetchDepartmentCategories(name: String): Single<DepartmentResponse> {
        return zennobexApiServiceFactory.getDepartmentService()?.getDepartmentCategories(name) ?: Single.just(
            DepartmentResponse(null, null, null, null, null)
        )
    }
}
