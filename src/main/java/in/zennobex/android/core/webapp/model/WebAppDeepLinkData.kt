/*
 * Gson fills these fields from the JSON keys deeplink, fromScreen, fromLocation, position and
 * feedSize. Every field is nullable, so a missing key gives null.
 */
package `in`.zennobex.android.core.webapp.model

import com.google.gson.annotations.SerializedName

data class WebAppDeepLinkData(
    @SerializedName("deeplink") val deepLink: String?,
    @SerializedName("fromScreen") val fromScreen: String?,
    @SerializedName("fromLocation") val fromLocation: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("feedSize") val feedSize: Int?,
)
