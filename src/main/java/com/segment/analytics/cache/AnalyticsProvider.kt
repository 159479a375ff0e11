/*
 * Keeps the latest "cart_viewed" payload as JSON in private shared preferences and reads it back
 * as a map. Writes go through setAnalyticsAsJson, which checks the event name and serializes with
 * Gson. Reads parse the stored string and return an empty map when nothing is stored or parsing
 * fails. getInstance builds a new object on each call, so state is shared only through the
 * preferences file.
 */
package com.segment.analytics.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.segment.analytics.integrations.BasePayload
import java.util.HashMap
import java.util.LinkedHashMap

class AnalyticsProvider private constructor(val context: Context) {

    private val sharedPreferences: SharedPreferences = context.applicationContext
            .getSharedPreferences(ANALYTICS_PROVIDER, Context.MODE_PRIVATE)

    @get:Synchronized
    val analyticsAsJson: Map<String, Any>
        get() {
            val json: String? = sharedPreferences.getString(EVENT_JSON, null)
            if (json != null) {
                return json.convertStringToMap()
            }
            return LinkedHashMap()
        }

    @Synchronized
    fun setAnalyticsAsJson(data: BasePayload) {
        // Only a payload whose "event" value turns into exactly "cart_viewed" is stored, and it
        // replaces any earlier one; other events leave the stored JSON untouched.
        if (data.containsKey("event") && data["event"] != null &&
                data["event"].toString() == "cart_viewed"
        ) {
            val eventJson: String = Gson().toJson(data)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit().putString(EVENT_JSON, eventJson).apply()
        }
    }

    private fun String.convertStringToMap(): Map<String, Any> {
        var map: MutableMap<String, Any>
        try {
            // A null result from Gson trips the !! and lands in the catch, just like malformed
            // JSON, so the caller gets an empty map.
            map = Gson().fromJson<MutableMap<String, Any>>(
                    this,
                    object : TypeToken<Map<String, Any>>() {}.type
            )!!
        } catch (e: Exception) {
            map = HashMap()
        }
        return map
    }

    companion object {

        private const val ANALYTICS_PROVIDER = "analytics_provider"
        private const val EVENT_JSON = "event_json"

        fun getInstance(context: Context): AnalyticsProvider = AnalyticsProvider(context)

    }

}
