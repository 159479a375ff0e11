/*
 * A flat record that pairs an exchanged product's attributes with order, payment, timing and
 * delivery-location data. Unlike OrderItem it is not Serializable. The full constructor copies
 * each argument into the field of the same name. The no-arg constructor leaves strings null, the
 * day counts and ages 0, and quantity and price at 0 and 0.0.
 */
package `in`.zennobex.android.domain.model.exchange

class ProductExchangedAnalyticsResponse {
    /**
     * Nullable, yet it starts at 0 rather than null. Only an explicit constructor argument or
     * assignment makes it null.
     */
    var quantity: Int? = 0
    var price: Double? = 0.0
    var exchangeReason: String? = null
    var paymentMethod: String? = null
    /**
     * The day counts are non-null Ints that default to 0, so a 0 can mean either unset or zero
     * days.
     */
    var daysSinceOrder: Int = 0
    var daysSinceShipped: Int = 0
    var daysSinceDelivery: Int = 0
    var pincode: String? = null
    var city: String? = null
    var state: String? = null
    var category: String? = null
    var subCategory: String? = null
    var productType: String? = null
    var fromAge: Int = 0
    var toAge: Int = 0
    var gender: String? = null
    var hbt: String? = null
    var merchType: String? = null
    var shipping: String? = null
    var orderNumber: String? = null
    var orderId: String? = null
    var sku: String? = null
    var style: String? = null
    var season: String? = null
    var pattern: String? = null
    var character:String? = null
    var weave: String? = null
    var subProductType: String? = null


    /**
     * The parameter order differs from the field order: exchangeReason comes first, and quantity
     * and price come after state. Positional calls must follow this order. For example, the ninth
     * argument becomes quantity.
     */
    constructor(
        exchangeReason: String?,
        paymentMethod: String?,
        daysSinceOrder: Int,
        daysSinceShipped: Int,
        daysSinceDelivery: Int,
        pincode: String?,
        city: String?,
        state: String?,
        quantity: Int?,
        price: Double?,
        category: String?,
        subCategory: String?,
        productType: String?,
        fromAge: Int,
        toAge: Int,
        gender: String?,
        hbt: String?,
        merchType: String?,
        shipping: String?,
        orderNumber: String?,
        orderId: String?,
        sku: String?,
        style: String?,
        season: String?,
        pattern: String?,
        character:String?,
        weave: String?,
        subProductType: String?
    ) {
        this.exchangeReason = exchangeReason
        this.paymentMethod = paymentMethod
        this.daysSinceOrder = daysSinceOrder
        this.daysSinceShipped = daysSinceShipped
        this.daysSinceDelivery = daysSinceDelivery
        this.pincode = pincode
        this.city = city
        this.state = state
        this.quantity = quantity
        this.price = price
        this.category = category
        this.subCategory = subCategory
        this.productType = productType
        this.fromAge = fromAge
        this.toAge = toAge
        this.gender = gender
        this.hbt = hbt
        this.merchType = merchType
        this.shipping = shipping
        this.orderNumber = orderNumber
        this.orderId = orderId
        this.sku = sku
        this.style = style
        this.season = season
        this.pattern = pattern
        this.character = character
        this.weave = weave
        this.subProductType = subProductType
    }

    /**
     * Leaves every field at its declared default, for code that sets the fields afterwards.
     */
    constructor()
}
