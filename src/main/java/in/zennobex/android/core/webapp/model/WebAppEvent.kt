/*
 * Holds an event name and an optional mutable property map that integers can be added to.
 */
package `in`.zennobex.android.core.webapp.model

import com.google.gson.annotations.SerializedName

class WebAppEvent(
    @SerializedName("event") val event: String,
    @SerializedName("properties") val properties: MutableMap<String, Any>?
) {
    /**
     * Does nothing when properties is null and overwrites any existing value for the key.
     */
    fun addProperty(key: String, value: Int) {
        properties?.put(key, value)
    }
}
