/*
 * Gson fills the nullable action and message fields, and shouldGoBack defaults to false.
 */
package `in`.zennobex.android.core.webapp.model

import com.google.gson.annotations.SerializedName

data class WebAppResponse(
    @SerializedName("action") val action: String?,
    @SerializedName("message") val message: String?,

    @SerializedName("shouldGoBack") val shouldGoBack: Boolean = false
) {
    /**
     * An empty companion still lets extensions be declared on it.
     */
    companion object
}
