/*
 * Builds a Single that loads departments for an id from the department repository, rejecting a
 * missing Params or id before any repository call.
 */
package `in`.zennobex.android.domain.usecase.department

import `in`.zennobex.android.domain.executor.PostExecutionThread
import `in`.zennobex.android.domain.repository.department.DepartmentRepository
import `in`.zennobex.android.domain.usecase.SingleUseCase

import io.reactivex.Single

class GetDepartmentUseCase(
    postExecutionThread: PostExecutionThread,
    private val departmentRepository: DepartmentRepository
) : SingleUseCase<Any, GetDepartmentUseCase.Params?>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<Any> {
        requireNotNull(params)
        requireNotNull(params.id)

        // cast(Any::class.java) only widens the emitted type so it matches the declared
        // Single<Any>; callers must narrow it again themselves.
        return departmentRepository.loadDepartments(params.id).cast(Any::class.java)
    }

    data class Params(val id: Int?) {
        companion object
    }
}
