/*
 * Gson fills these login fields from JSON. All five may be null, and queryParams may hold values
 * of any type.
 */
package `in`.zennobex.android.core.webapp.model

import com.google.gson.annotations.SerializedName

data class WebAppLoginData(
    @SerializedName("otpReason") val otpReason: String?,
    @SerializedName("fromScreen") val fromScreen: String?,
    @SerializedName("fromLocation") val fromLocation: String?,
    @SerializedName("redirectMessage") val redirectMessage: String?,
    @SerializedName("queryParams") val queryParams: Map<String, Any>?
)
