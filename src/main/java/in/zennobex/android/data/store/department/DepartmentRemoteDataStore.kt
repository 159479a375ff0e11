package `in`.zennobex.android.data.store.department

import `in`.zennobex.android.data.repository.department.DepartmentRemote
import `in`.zennobex.android.data.repository.department.DepartmentRepository
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import io.reactivex.Single

/**
 * Implementation of [DepartmentRemote] that retrieves [DepartmentResponse] instances from the data that's available on the remote implementation
 *
 */
class DepartmentRemoteDataStore(private val departmentRemote: DepartmentRepository) : DepartmentRemote {

    /**
     * Delegates to the repository, so errors and threading come from whatever Single it returns.
     */
    override fun fetchDepartment(name: String): Single<DepartmentResponse> = departmentRemote.fetchDepartmentCategories(name)
}
