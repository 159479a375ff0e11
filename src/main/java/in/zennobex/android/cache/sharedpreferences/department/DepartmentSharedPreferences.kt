/*
 * Caches one DepartmentResponse per department name in shared preferences as Gson JSON, together
 * with the time it was saved. The timestamp lets a caller judge the cached entry's age. Every read
 * and write goes through the sharedPreferences and editor of the injected CacheSharedPreferences,
 * keyed by a prefix plus the name.
 */
package `in`.zennobex.android.cache.sharedpreferences.department

import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.domain.response.department.DepartmentResponse

class DepartmentSharedPreferences
constructor(
private val cacheSharedPreferencesProvider: CacheSharedPreferences,
private val gsonProvider: GsonProvider
) {

  // Each department name gets its own data key and timer key in the shared file.
  private val DEPARTMENT_DATA_PREFIX = "department_data_"
  // For example, the name "men" uses the keys department_data_men and department_timer_men.
  private val DEPARTMENT_TIMER_PREFIX = "department_timer_"

  fun clearDepartment(name: String) {
    // Removing both keys keeps data and timestamp in step, so a cleared department reads as null
    // with timestamp 0.
    cacheSharedPreferencesProvider.editor.remove(DEPARTMENT_DATA_PREFIX + name).commit()
    cacheSharedPreferencesProvider.editor.remove(DEPARTMENT_TIMER_PREFIX + name).commit()
  }

  fun getDepartment(name: String): DepartmentResponse? {
    val departmentCategoryResponseJson = cacheSharedPreferencesProvider.sharedPreferences.getString(
        DEPARTMENT_DATA_PREFIX + name, null)
    // Only a valid string is parsed; a missing entry gives null instead of a parse call.
    return if (StringUtils2.isValid(departmentCategoryResponseJson)) {
      // A stored string that is not valid JSON for DepartmentResponse makes Gson throw here rather
      // than return null.
      gsonProvider.gson.fromJson(departmentCategoryResponseJson, DepartmentResponse::class.java)
    } else {
      null
    }
  }

  // Returns 0 when nothing was saved or after clearDepartment.
  fun getDepartmentTimestamp(name: String): Long {
    return cacheSharedPreferencesProvider.sharedPreferences.getLong(
        DEPARTMENT_TIMER_PREFIX + name, 0)
  }

  // Data is committed before the timestamp, so the timestamp is written only after the response is
  // stored.
  fun saveDepartment(name: String, departmentCategoryResponse: DepartmentResponse) {
    val departmentCategoryResponseJson = gsonProvider.gson.toJson(departmentCategoryResponse)
    cacheSharedPreferencesProvider.editor.putString(DEPARTMENT_DATA_PREFIX + name,
        departmentCategoryResponseJson).commit()
    // The time is System.currentTimeMillis at the moment of saving, in milliseconds since the
    // epoch, so it can be compared directly with the current clock.
    cacheSharedPreferencesProvider.editor.putLong(DEPARTMENT_TIMER_PREFIX + name,
        System.currentTimeMillis()).commit()
  }
}
