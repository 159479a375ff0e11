/*
 * Holds a delivery pincode and its accompanying message, both nullable.
 */
package `in`.zennobex.android.hscart.domain.model

data class DeliveryPincode(
    val pincode: String?,
    val pincodeMessage: String?
)
