/*
 * Holds nullable fields for an error screen, is Serializable, and converts itself to a JSON string
 * with Gson.
 */
package `in`.zennobex.android.api.response

import com.google.gson.Gson
import java.io.Serializable

data class Error(
    val amount: String?,
    val errorTitle: String?,
    val errorMessage: String?,
    val errorImage: String?,
):Serializable{
    fun toJson():String{
        return Gson().toJson(this)
    }
}
