package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * Utility class used to store logs inside shared preferences.
 */
class LogCache(context: Context) {

    private val prefs: SharedPreferences? = context.getSharedPreferences(
        "PAYU_CRASHLYTICS_APP_PREF",
        Context.MODE_PRIVATE
    )

    /**
     * One shared editor serves every write; synchronized(this) keeps drain and save from
     * interleaving their puts and commits.
     */
    private val editor = prefs?.edit()

    /**
     * Drains the logs present in the shared preferences.
     */
    fun drainLogs(): JSONArray? {
        synchronized(this) {
            val logs = try {
                prefs?.getString(KEY_PAYU_LOGS, "") ?: ""
            } catch (e: Exception) {
                // A read failure wipes the whole preferences file so the next read starts from a
                // readable state.
                prefs?.edit()?.clear()?.apply()
                ""
            }

            var jsonArray = JSONArray()
            if (logs.isNotEmpty()) {
                try {
                    jsonArray = JSONArray(logs)
                } catch (e: Exception) {
                    // Unparseable stored text is left in place and null is returned, so the caller
                    // cannot tell it from a failed instance lookup.
                    return null
                }
            }
            // Reset only after a successful parse, so each drain hands out stored logs once and
            // the next call starts empty.
            editor?.putString(KEY_PAYU_LOGS, "")
            editor?.commit()
            return jsonArray
        }
    }

    /**
     * Saves the logs to shared preferences.
     *
     * @param jsonArray Logs in JsonArray format.
     */
    fun saveLogs(jsonArray: JSONArray) {
        synchronized(this) {
            val data = jsonArray.toString()
            editor?.putString(KEY_PAYU_LOGS, data)
            // commit writes synchronously, so the logs are on disk when this returns.
            editor?.commit()
        }
    }

    companion object {
        private const val KEY_PAYU_LOGS = "KEY_PAYU_LOGS"

        @Volatile
        private var instance: LogCache? = null

        /**
         * Returns the instance of LogCache class.
         *
         * @param context Context used to open the shared preferences.
         * @return LogCache instance, or null if it could not be created.
         */
        fun getInstance(context: Context): LogCache? {
            return try {
                // Double-checked locking on the volatile field builds at most one instance across
                // threads.
                instance ?: synchronized(this) {
                    instance ?: LogCache(context).also { instance = it }
                }
            } catch (e: Exception) {
                // Any construction failure yields null instead of throwing, so callers must handle
                // a missing cache.
                null
            }
        }
    }
}
