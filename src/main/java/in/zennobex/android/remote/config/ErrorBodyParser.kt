/*
 * Extracts the message text from an HTTP error body: the body is read as a string, Gson maps it
 * onto the nested ApiError holder, and its message field is returned.
 */
package `in`.zennobex.android.remote.config

import `in`.zennobex.android.core.providers.GsonProvider
import okhttp3.ResponseBody

class ErrorBodyParser(private val gsonProvider: GsonProvider) {

    fun parseError(body: ResponseBody?): String? {
        // string() consumes the body, so it can be read only once; a null body gives Gson a null
        // string, Gson returns null, and the method then returns null.
        val error: ApiError? = gsonProvider.getGson().fromJson(body?.string(), ApiError::class.java)
        return error?.getMessage()
    }

    class ApiError(private val action: String?, private val message: String?) {

        fun getMessage(): String? {
            return message
        }

        override fun toString(): String {
            return "Error(action=" + action + ", message=" + message + ")"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ApiError) return false
            if (action != o.action) return false
            if (message != o.message) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = action?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }
    }

}
