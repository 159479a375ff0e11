/*
 * Describes one size option with its sku, quantity text, remaining count and flags. It is
 * Serializable, so instances can be passed through Java serialization.
 */
package `in`.zennobex.android.domain.model.exchange

import java.io.Serializable

class ExchangeSize() : Serializable {

    var size: String? = null
    var sku: String? = null
    var qtyText: String? = null
    /**
     * Defaults to 0 when the empty constructor is used.
     */
    var remainingQty: Int = 0
    var returnable: Boolean = false
    var isSelected: Boolean = false

    constructor(size: String, sku: String, qtyText: String, remainingQty: Int, returnable: Boolean, isSelected: Boolean) : this() {
        this.size = size
        this.sku = sku
        this.qtyText = qtyText
        this.remainingQty = remainingQty
        this.returnable = returnable
        this.isSelected = isSelected
    }
}
