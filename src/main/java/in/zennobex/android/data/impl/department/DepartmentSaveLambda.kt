/*
 * Runs after a fetch. When the store that fetched is the remote one, it clears and then saves the
 * response in the cache store, then re-emits it. Otherwise it passes the response through
 * unchanged.
 */
package `in`.zennobex.android.data.impl.department

import io.reactivex.Completable
import io.reactivex.Single
import `in`.zennobex.android.data.repository.department.DepartmentRemote
import `in`.zennobex.android.data.store.department.DepartmentRemoteDataStore
import `in`.zennobex.android.domain.response.department.DepartmentResponse

class DepartmentSaveLambda(
    val departmentRepository: DepartmentRemote,
    val repository: DepartmentRepositoryImpl, val departmentKey: String
) : Function1<DepartmentResponse, Single<out DepartmentResponse>> {
    override fun invoke(departmentResponse: DepartmentResponse): Single<out DepartmentResponse> {
        // concatArray finishes the clear before the save starts. If either step fails, the Single
        // errors and the fetched response is never emitted.
        return if (departmentRepository is DepartmentRemoteDataStore) Completable.concatArray(
            repository.departmentDataStoreFactory.getCacheDataStore().clearDepartment(
                departmentKey
            ),
            repository.departmentDataStoreFactory.getCacheDataStore().saveDepartment(
                departmentKey,
                departmentResponse
            )
        )
            .andThen(Single.just(departmentResponse)) else Single.just(
            departmentResponse
        )
    }
}
