/*
 * Converts org.json objects and arrays into plain mutable Kotlin maps and lists. It recurses into
 * nested objects and arrays, so the result holds no JSONObject or JSONArray at any depth. Other
 * values, including JSONObject.NULL, are kept as they are.
 */
package `in`.zennobex.android.hscheckout.util

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.toMap(): MutableMap<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    val keys = keys()
    while(keys.hasNext()) {
        val key = keys.next()
        val value = get(key)
        map[key] = when(value) {
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            else -> value
        }
    }
    return map
}

internal fun JSONArray.toList(): MutableList<Any?> {
    val list = mutableListOf<Any?>()
    repeat(length()) {
        val value = get(it)
        list.add(
            when(value) {
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
        )
    }
    return list
}
