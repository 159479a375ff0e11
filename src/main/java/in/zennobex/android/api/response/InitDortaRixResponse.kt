/*
 * Action response with a status, id, order_id and an untyped, nullable sdkPayload.
 */
package `in`.zennobex.android.api.response

import java.io.Serializable

data class InitDortaRixResponse(
    val status: String,
    val id: String,
    val order_id: String,
    val sdkPayload: Any?
) : ActionResponse(), Serializable {
}
