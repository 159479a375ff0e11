/*
 * Describes one item offered for exchange: image, quantity, delivery message, reason, size,
 * product classification, age range, order timing counts and address. The full constructor copies
 * each argument into a property. Nearly all properties can be read publicly but set only inside
 * the class. The no-arg constructor leaves references null, numbers zero and booleans false. Size
 * availability and country stay private.
 */
package `in`.zennobex.android.domain.response.exchange

import `in`.zennobex.android.domain.model.exchange.DeliveryMessage
import `in`.zennobex.android.domain.model.exchange.ExchangeAddressItem
import `in`.zennobex.android.domain.response.base.BaseResponse

class ExchangeItemResponse: BaseResponse {

    /**
     * Most parameters are non-null even though the matching properties are nullable; only style
     * through subProductType accept null. The body runs after the property initializers, so the
     * values assigned here are kept.
     */
    constructor(imageUrl: String, qty: Int, deliveryMessage: DeliveryMessage, edd: Long, headerText: String, reason: String, showSavedReasonComment: Boolean, size: String,
                isSizeAvailable: Boolean, category: String, subCategory: String, productType:String, country: String, fromAge: Int, toAge: Int,
                gender: String, hbt: String, merchType: String, daysSinceOrder: Int, daysSinceShipped: Int, daysSinceDelivery: Int, address: ExchangeAddressItem,
                style: String?, season: String?, pattern: String?, character: String?, weave: String?, subProductType: String?) {
        this.imageUrl = imageUrl
        this.qty = qty
        this.deliveryMessage = deliveryMessage
        this.edd = edd
        this.headerText = headerText
        this.reason = reason
        this.showSavedReasonComment = showSavedReasonComment
        this.size = size
        this.isSizeAvailable = isSizeAvailable
        this.category = category
        this.subCategory = subCategory
        this.productType = productType
        this.country = country
        // fromAge and toAge are stored as given, with no check that fromAge is at most toAge; for
        // example, 12 and 5 are kept unchanged.
        this.fromAge = fromAge
        this.toAge = toAge
        this.gender = gender
        this.hbt = hbt
        this.merchType = merchType
        // These three counts default to 0, so an empty instance and one built with zero look the
        // same.
        this.daysSinceOrder = daysSinceOrder
        this.daysSinceShipped = daysSinceShipped
        this.daysSinceDelivery = daysSinceDelivery
        this.address = address
        this.style = style
        this.season = season
        this.pattern = pattern
        this.character = character
        this.weave = weave
        this.subProductType = subProductType
    }

    /**
     * Produces an instance with defaults throughout and country unassigned.
     */
    constructor()

    var imageUrl: String? = null
        private set

    var qty: Int = 0
        private set

    var deliveryMessage: DeliveryMessage? = null
        private set

    var edd: Long = 0L
        private set

    var headerText: String? = null
        private set

    var reason: String? = null
        private set

    var showSavedReasonComment: Boolean = false
        private set

    var size: String? = null
        private set

    /**
     * Private, so outside code reads the size but not whether it is available.
     */
    private var isSizeAvailable: Boolean = false
    var category: String? = null
        private set
    var subCategory: String? = null
        private set
    var productType: String? = null
        private set
    /**
     * Only the full constructor assigns this lateinit field, so reading it after the no-arg
     * constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var country: String

    var fromAge: Int = 0
        private set
    var toAge: Int = 0
        private set
    var gender: String? = null
        private set
    var hbt: String? = null
        private set
    var merchType: String? = null
        private set
    var daysSinceOrder: Int = 0
        private set
    var daysSinceShipped: Int = 0
        private set
    var daysSinceDelivery: Int = 0
        private set
    var address: ExchangeAddressItem? = null
        private set
    var style: String? = null
        private set
    var season: String? = null
        private set
    var pattern: String? = null
        private set
    var character: String? = null
        private set
    var weave: String? = null
        private set
    var subProductType: String? = null
        private set


}
