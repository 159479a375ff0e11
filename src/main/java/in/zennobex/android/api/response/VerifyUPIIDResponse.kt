/*
 * Gson model for the reply to a UPI ID check: status, message and details.
 */
package `in`.zennobex.android.api.response

import com.google.gson.annotations.SerializedName

data class VerifyUPIIDResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("details") val details: DetailsResponse
)
