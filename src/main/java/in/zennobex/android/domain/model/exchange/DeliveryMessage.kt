/*
 * Groups three optional message strings with a delivered flag. The empty constructor leaves the
 * strings null and the flag false, and the second constructor sets all four.
 */
package `in`.zennobex.android.domain.model.exchange

class DeliveryMessage() {

    var blackMsg: String? = null
    var delMsg: String? = null
    var normalMsg: String? = null
    var isDelivered: Boolean = false

    constructor(
        blackMsg: String,
        delMsg: String,
        normalMsg: String,
        isDelivered: Boolean) : this() {
        this.blackMsg = blackMsg
        this.delMsg = delMsg
        this.normalMsg = normalMsg
        this.isDelivered = isDelivered
    }
}
