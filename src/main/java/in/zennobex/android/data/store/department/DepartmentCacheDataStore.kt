package `in`.zennobex.android.data.store.department

import `in`.zennobex.android.data.repository.department.DepartmentCache
import `in`.zennobex.android.data.repository.department.DepartmentRemote
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Cache data store for department categories, backed by the [DepartmentCache].
 */
class DepartmentCacheDataStore(private val departmentCache: DepartmentCache) : DepartmentRemote {


    /**
     * Reads the cached category for this name through the DepartmentRemote contract. This lets the
     * selector hand out the cache or the remote store without the caller knowing which one it got.
     */
    override fun fetchDepartment(name: String): Single<DepartmentResponse> =
        departmentCache.loadDepartmentCategory(name)

    /**
     * Clears the department category with the given name inside the [DepartmentCache].
     * @param name The name of the department category to clear.
     * @return A [Completable] which clears the department category when subscribed to.
     */
    fun clearDepartment(name: String) = departmentCache.clearDepartmentCategory(name)


    /**
     * Saves the department category into the [DepartmentCache].
     * @param name The name of the department category.
     * @param departmentCategoryResponse The department category to cache.
     * @return A [Completable] which caches the department category when subscribed to.
     */
    fun saveDepartment(name: String, departmentCategoryResponse: DepartmentResponse) = departmentCache.saveDepartmentCategory(name, departmentCategoryResponse)


}
