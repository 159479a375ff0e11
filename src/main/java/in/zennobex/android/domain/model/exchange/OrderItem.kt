/*
 * Holds one ordered product's details together with the user's choices for an exchange request on
 * it. It is Serializable, and it embeds ReasonDetail and QuantityDetail, which are Serializable
 * too. The full constructor copies every argument into a field. The no-arg constructor leaves
 * strings and nested objects null and numbers zero, for callers that fill fields one at a time.
 */
package `in`.zennobex.android.domain.model.exchange

import java.io.Serializable

class OrderItem : Serializable {
    var orderItemId: String? = null
    var sku: String? = null
    var imageUrl: String? = null
    var productName: String? = null
    var size: String? = null
    /**
     * Ordered quantity. It is kept apart from selectedProductQuantity, which holds the amount
     * picked for exchange.
     */
    var quantity = 0
    var price = 0.0
    var category:String? = null
    var subCategory:String? = null
    var productType:String? = null
    var country:String? = null
    var fromAge = 0
    var toAge = 0
    var gender:String? = null
    var hbt:String? = null
    var merchType:String? = null
    var reasonDetail: ReasonDetail? = null
    var quantityDetail: QuantityDetail? = null
    /**
     * Set from the constructor parameter named exchangeSize, not one named after this field.
     */
    var selectedExchangeSize: ExchangeSize? = null
    var selectedAddressId = 0
    var selectedReasonId = 0
    var selectedReasonText: String? = null
    var selectedProductQuantity = 0
    var writtenReasonText: String? = null
    var exchangeDialogAction: ExchangeDialogAction? = null

    /**
     * The parameters are non-null, but the fields stay nullable, so a later assignment can still
     * set null.
     */
    constructor(
        orderItemId: String,
        sku: String,
        imageUrl: String,
        productName: String,
        size: String,
        quantity: Int,
        price: Double,
        category: String,
        subCategory: String,
        productType: String,
        country: String,
        fromAge: Int,
        toAge: Int,
        gender: String,
        hbt: String,
        merchType: String,
        reasonDetail: ReasonDetail,
        quantityDetail: QuantityDetail,
        exchangeSize: ExchangeSize,
        selectedAddressId: Int,
        selectedReasonId: Int,
        selectedReasonText: String,
        selectedProductQuantity: Int,
        writtenReasonText: String,
        exchangeDialogAction: ExchangeDialogAction
    ) {
        this.orderItemId = orderItemId
        this.sku = sku
        this.imageUrl = imageUrl
        this.productName = productName
        this.size = size
        this.quantity = quantity
        this.price = price
        this.category = category
        this.subCategory = subCategory
        this.productType = productType
        this.country = country
        this.fromAge = fromAge
        this.toAge = toAge
        this.gender = gender
        this.hbt = hbt
        this.merchType = merchType
        this.reasonDetail = reasonDetail
        this.quantityDetail = quantityDetail
        this.selectedExchangeSize = exchangeSize
        this.selectedAddressId = selectedAddressId
        this.selectedReasonId = selectedReasonId
        this.selectedReasonText = selectedReasonText
        this.selectedProductQuantity = selectedProductQuantity
        this.writtenReasonText = writtenReasonText
        this.exchangeDialogAction = exchangeDialogAction
    }

    /**
     * After this constructor, reads of nested objects such as reasonDetail need null checks until
     * they are set.
     */
    constructor()
}
