package `in`.zennobex.android.core.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken

fun Any.toJson(): String = Gson().toJson(this)

fun String.fromJson(): List<Map<String, Any>> {
    return try {
        // Any parse failure, including a null result, yields an empty list instead of throwing.
        Gson().fromJson<List<Map<String, Any>>>(this, object : TypeToken<List<HashMap<String, String>>>() {}.type)!!
    } catch (e: Exception) {
        listOf()
    }
}

/**
 * Gson conversions that analytics code uses to pass lists as plain JSON values.
 */
object JsonKt {
    /** The object as a Gson tree; null becomes JsonNull. */
    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement = Gson().toJsonTree(value)

    /** The object as a JSON array; anything that is not a list becomes an empty array. */
    @JvmStatic
    fun toJsonArray(value: Any?): JsonArray {
        val element = Gson().toJsonTree(value)
        return if (element.isJsonArray) element.asJsonArray else JsonArray()
    }

    @JvmStatic
    fun toJsonString(element: JsonElement?): String = Gson().toJson(element ?: JsonNull.INSTANCE)

    /** Back to plain values: objects become maps, arrays lists, numbers doubles. */
    @JvmStatic
    fun toPlainObject(element: JsonElement?): Any? = Gson().fromJson(element ?: JsonNull.INSTANCE, Any::class.java)
}

fun Any?.toJson2(): String = Gson().toJson(this)

@JvmName("fromJsonText")
fun fromJson(json: String): List<Map<String, Any>> = json.fromJson()
