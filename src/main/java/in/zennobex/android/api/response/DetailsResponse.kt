/*
 * Maps the JSON keys vpa and customerName to nullable fields through Gson.
 */
package `in`.zennobex.android.api.response

import com.google.gson.annotations.SerializedName

data class DetailsResponse(
    @SerializedName("vpa")
    val vpa:String?,
    @SerializedName("customerName")
    val customerName:String?
)
