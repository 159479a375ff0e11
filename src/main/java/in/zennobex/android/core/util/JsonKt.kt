package `in`.zennobex.android.core.util

import com.google.gson.Gson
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
