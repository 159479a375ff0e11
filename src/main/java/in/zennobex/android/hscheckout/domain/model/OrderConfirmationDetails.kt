/*
 * Carries the confirmed order's identifiers, money totals, promo details and item list as an
 * immutable value, with a toString that prints every property.
 */
package `in`.zennobex.android.hscheckout.domain.model

/**
 * All twenty properties are nullable with no defaults, so each one must be passed explicitly, even
 * as null, and checked for null on read; equals, hashCode and copy come from the data class and
 * cover all of them, while promoApplied holds elements typed only as Any, so readers must cast.
 */
data class OrderConfirmationDetails(
    val orderId: Long?,
    val title: String?,
    val subtitle: String?,
    val firstOrder: Boolean?,
    val orderBarCode: String?,
    val productAmount: Double?,
    val totalAmount: Double?,
    val discount: Double?,
    val discountPercentage: Double?,
    val shipping: Double?,
    val payAmount: Double?,
    val totalCredit: Double?,
    val itemCount: Int?,
    val promoCode: String?,
    val promoDiscount: Double?,
    val totalQuantity: Int?,
    val paymentMode: String?,
    val orderStatus: String?,
    val items: List<ReviewCartItem>?,
    val promoApplied: List<Any>?
) {
    /**
     * Lists every field by name; keep the field list in step when adding properties.
     */
    override fun toString(): String =
        "OrderConfirmationDetails(orderId=$orderId, title=$title, subtitle=$subtitle, firstOrder=$firstOrder, " +
            "orderBarCode=$orderBarCode, productAmount=$productAmount, totalAmount=$totalAmount, " +
            "discount=$discount, discountPercentage=$discountPercentage, shipping=$shipping, " +
            "payAmount=$payAmount, totalCredit=$totalCredit, itemCount=$itemCount, promoCode=$promoCode, " +
            "promoDiscount=$promoDiscount, totalQuantity=$totalQuantity, paymentMode=$paymentMode, " +
            "orderStatus=$orderStatus, items=$items, promoApplied=$promoApplied)"
}
