/*
 * Takes the two flags from the repository's zip and asks the selector for a data store. It fetches
 * the department keyed by its id as a string, then passes the result through DepartmentSaveLambda,
 * which caches it if it came from the remote store.
 */
package `in`.zennobex.android.data.impl.department

import io.reactivex.Single
import `in`.zennobex.android.domain.response.department.DepartmentResponse

class DepartmentLoadLambda(
    val repository: DepartmentRepositoryImpl, val departmentId: Int
) : Function1<Pair<Boolean, Boolean>, Single<DepartmentResponse>> {
    override fun invoke(
        p1: Pair<Boolean, Boolean>
    ): Single<DepartmentResponse> {
        // Which store the two flags select is decided entirely by DepartmentDataStoreSelector.
        val dataStore = repository.departmentDataStoreFactory.selectDataStore(p1.first, p1.second)
        val departmentKey = departmentId.toString()
        return dataStore
            .fetchDepartment(departmentKey)
            .flatMap(
                DepartmentFlatMapFunction(
                    DepartmentSaveLambda(
                        dataStore,
                        repository,
                        departmentKey
                    ), 0
                )
            )
    }
}
