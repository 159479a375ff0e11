/*
 * Fetches department data synchronously when enqueued as a JobIntentService. It caches the
 * response body, serialized to JSON with the shared Gson, under the departmentData preference key.
 */
package `in`.zennobex.android.service.applaunch

import android.content.Intent
import androidx.core.app.JobIntentService
import `in`.zennobex.android.api.factory.LoadDepartmentApiFactory
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.util.CrashLogger
import java.io.IOException

class DepartmentDataService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val loadDepartmentsDataApi = LoadDepartmentApiFactory.getDepartmentsData()
        // This first call object is only checked for null; a fresh one is obtained from the
        // factory and executed below.
        if (loadDepartmentsDataApi != null) {
            try {
                val response = LoadDepartmentApiFactory.getDepartmentsData()?.execute()
                if (response != null && response.isSuccessful) {
                    val loadDepartmentResponse = response.body()
                    val gson = AppPreferences.getGson()
                    val departmentData = gson.toJson(loadDepartmentResponse)
                    AppPreferences.getEditor().putString("departmentData", departmentData)
                    AppPreferences.getEditor().apply()
                }
            } catch (e: IOException) {
                CrashLogger.logException(e)
            }
        }
    }

    companion object
}
