/*
 * Pairs a type string with an action string. Being Serializable, it can be written out with Java
 * serialization.
 */
package `in`.zennobex.android.domain.model.exchange

import java.io.Serializable

class ExchangeDialogAction() : Serializable {

    var type: String? = null
    var action: String? = null

    constructor(type: String, action: String) : this() {
        this.type = type
        this.action = action
    }
}
