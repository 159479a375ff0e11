/*
 * Holds the display data for one exchanged product. The strings stay null and the numbers zero
 * unless the second constructor is used.
 */
package `in`.zennobex.android.domain.model.exchange

class ExchangedProductItem() {
    var imageUrl: String? = null
    var productName: String? = null
    var backgroundImageUrl: String? = null
    var size: String? = null
    var quantity: Int = 0
    var price: Double = 0.toDouble()

    /**
     * backgroundImageUrl comes last here although it is the third field, so arguments must follow
     * this parameter order, not the field order.
     */
    constructor(imageUrl: String, productName: String, size: String, quantity: Int, price: Double, backgroundImageUrl: String) : this() {
        this.imageUrl = imageUrl
        this.productName = productName
        this.backgroundImageUrl = backgroundImageUrl
        this.size = size
        this.quantity = quantity
        this.price = price
    }
}
