package `in`.zennobex.android.cache.impl.department

import `in`.zennobex.android.cache.sharedpreferences.department.DepartmentSharedPreferences
import `in`.zennobex.android.data.repository.department.DepartmentCache
import `in`.zennobex.android.domain.response.department.DepartmentResponse
import io.reactivex.internal.operators.completable.c
import io.reactivex.internal.operators.single.d
import io.reactivex.t

class DepartmentCacheImpl constructor(private val departmentSharedPreferences: DepartmentSharedPreferences) : DepartmentCache {

    /**
     * The preferences write runs as soon as this method is called, not when the returned value is
     * subscribed to.
     */
    override fun saveDepartmentCategory(name: String, departmentCategoryResponse: DepartmentResponse): c {
        departmentSharedPreferences.saveDepartment(name, departmentCategoryResponse)
        return c.a
    }

    override fun isCacheExpired(name: String): d {
        val timestamp = departmentSharedPreferences.getDepartmentTimestamp(name)
        // A timestamp of 0 is treated as no saved entry, so it always counts as expired.
        if (timestamp == 0L) {
            return t.c(true)
        } else {
            // cached categories are kept for one hour
            val expired = System.currentTimeMillis() - timestamp > 3600000L
            return t.c(expired)
        }
    }

    override fun loadDepartmentCategory(name: String): d {
        return t.c(departmentSharedPreferences.getDepartment(name))
    }

    override fun clearDepartmentCategory(name: String): c {
        departmentSharedPreferences.clearDepartment(name)
        return c.a
    }

}
