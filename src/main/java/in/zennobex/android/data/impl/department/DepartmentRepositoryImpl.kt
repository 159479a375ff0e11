/*
 * Loads a department by id as a Single. It first evaluates two flags, then hands them to
 * DepartmentLoadLambda to pick a store, fetch and cache. departmentDataStoreFactory is public
 * because both lambdas reach it through this instance.
 */
package `in`.zennobex.android.data.impl.department

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import `in`.zennobex.android.application.observers.FunctionalCallbackWrapper
import `in`.zennobex.android.cache.impl.department.DepartmentDefaultCallable
import `in`.zennobex.android.data.repository.department.DepartmentCache
import `in`.zennobex.android.data.store.department.DepartmentDataStoreSelector
import `in`.zennobex.android.domain.repository.department.DepartmentRepository
import `in`.zennobex.android.domain.response.department.DepartmentResponse

/**
 * Provides an implementation of the {@link DepartmentRepository} interface for
 * communicating to and from data sources
 */
class DepartmentRepositoryImpl(
    private val departmentCache: DepartmentCache,
    val departmentDataStoreFactory: DepartmentDataStoreSelector
) : DepartmentRepository {

    override fun loadDepartments(departmentId: Int): Single<DepartmentResponse> {
        // Both sources are deferred, so they are evaluated at subscription rather than at call
        // time. zip waits for both and pairs the DepartmentDefaultCallable result with the
        // cache-expiry flag for the id's string form. An error from either fails the whole Single.
        // The index 2 has no effect.
        return Single.zip(
                Single.defer(DepartmentDefaultCallable()),
                Single.defer { departmentCache.isCacheExpired(departmentId.toString()) },
                BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { cached, expired -> Pair(cached, expired) }
        ).flatMap(DepartmentFlatMapFunction(DepartmentLoadLambda(this, departmentId), 2))
    }
}
