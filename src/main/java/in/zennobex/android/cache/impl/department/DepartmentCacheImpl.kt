/*
 * Keeps department data per name in shared preferences, where saves and clears act at once and
 * return a completed Completable; expiry is judged from the stored per-name timestamp.
 */
package `in`.zennobex.android.cache.impl.department

import `in`.zennobex.android.cache.sharedpreferences.department.DepartmentSharedPreferences
import `in`.zennobex.android.data.repository.department.DepartmentCache
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import io.reactivex.Completable
import io.reactivex.Single

class DepartmentCacheImpl constructor(private val departmentSharedPreferences: DepartmentSharedPreferences) : DepartmentCache {

    override fun saveDepartmentCategory(name: String, departmentCategoryResponse: DepartmentResponse): Completable {
        departmentSharedPreferences.saveDepartment(name, departmentCategoryResponse)
        return Completable.complete()
    }

    /**
     * A zero timestamp counts as expired with no clock check. Otherwise the test is strictly
     * greater, so an entry 3,600,001 ms old is expired and one 3,600,000 ms old is not.
     */
    override fun isCacheExpired(name: String): Single<Boolean> {
        val timestamp = departmentSharedPreferences.getDepartmentTimestamp(name)
        if (timestamp == 0L) {
            return Single.just(true)
        } else {
            // cached categories are kept for one hour
            val expired = System.currentTimeMillis() - timestamp > 3600000L
            return Single.just(expired)
        }
    }

    override fun loadDepartmentCategory(name: String): Single<DepartmentResponse> {
        // The !! runs before the Single is built, so a null from the store throws from this method
        // directly rather than as an onError.
        return Single.just(departmentSharedPreferences.getDepartment(name)!!)
    }

    override fun clearDepartmentCategory(name: String): Completable {
        departmentSharedPreferences.clearDepartment(name)
        return Completable.complete()
    }

}
