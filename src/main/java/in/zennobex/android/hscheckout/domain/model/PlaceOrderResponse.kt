/*
 * Holds the identifiers and barcode of a placed order as a BaseResponse that is also Serializable.
 */
package `in`.zennobex.android.hscheckout.domain.model

import java.io.Serializable

import `in`.zennobex.android.domain.response.base.BaseResponse

/**
 * orderId and recordId are non-null Longs, unlike the nullable barcode and source.
 */
data class PlaceOrderResponse(
    val orderId: Long,
    val recordId: Long,
    val orderBarcode: String?,
    val source: String?
) : BaseResponse(), Serializable {
    /**
     * Lists every field by name.
     */
    override fun toString(): String =
        "PlaceOrderResponse(orderId=$orderId, recordId=$recordId, orderBarcode=$orderBarcode, source=$source)"
}
