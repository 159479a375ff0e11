/*
 * Groups a header text, the selectable quantity options and MessageBar2 entries for the quantity
 * step. It is Serializable because OrderItem holds it. The no-arg constructor leaves all three
 * fields null.
 */
package `in`.zennobex.android.domain.model.exchange

import `in`.zennobex.android.domain.response.base.MessageBar2
import java.io.Serializable

class QuantityDetail : Serializable {
    var quantityHeaderText: String? = null
    var quantityList: List<QuantityList>? = null
    var messageBars: List<MessageBar2>? = null

    constructor(
        quantityHeaderText: String,
        quantityList: List<QuantityList>,
        messageBars: List<MessageBar2>
    ) {
        this.quantityHeaderText = quantityHeaderText
        this.quantityList = quantityList
        this.messageBars = messageBars
    }

    constructor()
}
