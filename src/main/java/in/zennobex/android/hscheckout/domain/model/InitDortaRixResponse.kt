/*
 * Wraps a response whose status, id and orderId are non-null but private, so callers can read only
 * sdkPayload. The generated data class equality compares all four fields and ignores
 * BaseResponse's state.
 */
package `in`.zennobex.android.hscheckout.domain.model

import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.domain.response.base.BaseResponse
import java.io.Serializable

/**
 * Gson maps the JSON key order_id to orderId; sdkPayload is left untyped and passed on as is.
 */
data class InitDortaRixResponse(
    private val status: String,
    private val id: String,
    @SerializedName("order_id")
    private val orderId: String,
    val sdkPayload: Any?,
) : BaseResponse(), Serializable {

    override fun toString(): String {
        // Lists every field, the private ones too.
        return "InitDortaRixResponse(status=$status, id=$id, orderId=$orderId, sdkPayload=$sdkPayload)"
    }
}
