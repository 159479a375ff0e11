/*
 * A small record of an exchanged item's order id, sku, price and category levels. The no-arg
 * constructor leaves the strings null and itemPrice at 0.0.
 */
package `in`.zennobex.android.domain.model.exchange

class ProductExchangedItem {
    var itemPrice: Double? = 0.0
    var orderId: String? = null
    var sku: String? = null
    var category: String? = null
    var subCategory: String? = null
    var productType: String? = null

    /**
     * The parameter order is orderId, sku, then itemPrice, which differs from the field order.
     */
    constructor(
        orderId: String,
        sku: String,
        itemPrice: Double,
        category: String,
        subCategory: String,
        productType: String
    ) {
        this.orderId = orderId
        this.sku = sku
        this.itemPrice = itemPrice
        this.category = category
        this.subCategory = subCategory
        this.productType = productType
    }

    constructor()
}
