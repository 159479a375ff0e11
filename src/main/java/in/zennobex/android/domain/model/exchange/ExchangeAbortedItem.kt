/*
 * Records the details of one aborted exchange as mutable fields. It starts with nulls and zeros
 * unless the second constructor supplies every value as non-null.
 */
package `in`.zennobex.android.domain.model.exchange

class ExchangeAbortedItem() {

    var fromScreen: String? = null
    var quantity: Int = 0
    var reason: String? = null
    var sizeAvailability: String? = null
    var error: String? = null
    /**
     * This is a String, not a Boolean, so callers compare or show its text instead of testing a
     * flag.
     */
    var hasAddressServiceable: String? = null
    var screenNumber: Int = 0

    constructor(
        fromScreen: String,
        quantity: Int,
        reason: String,
        sizeAvailability: String,
        error: String,
        hasAddressServiceable: String,
        screenNumber: Int) : this() {
        this.fromScreen = fromScreen
        this.quantity = quantity
        this.reason = reason
        this.sizeAvailability = sizeAvailability
        this.error = error
        this.hasAddressServiceable = hasAddressServiceable
        this.screenNumber = screenNumber
    }
}
