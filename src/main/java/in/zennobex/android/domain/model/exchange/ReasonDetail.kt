/*
 * Pairs a header text with the list of ExchangeReason options. The no-arg constructor leaves both
 * null. It is Serializable because OrderItem embeds it.
 */
package `in`.zennobex.android.domain.model.exchange

import java.io.Serializable

class ReasonDetail : Serializable {
    var reasonHeaderText: String? = null
    var reasons: List<ExchangeReason>? = null

    constructor(reasonHeaderText: String, reasons: List<ExchangeReason>) {
        this.reasonHeaderText = reasonHeaderText
        this.reasons = reasons
    }

    constructor()
}
