/*
 * Holds one payment mode's type, label, selection state, active and inactive message and colour
 * pairs, button text, payable amount and charge adjustment.
 */
package `in`.zennobex.android.hscheckout.data.model

import java.io.Serializable

/**
 * selected and payableAmount are var, so an instance can also be changed in place.
 */
data class PaymentModeMessage(
    val type: String?,
    val label: String?,
    var selected: Boolean,
    val activeMessage: String?,
    val activeColor: String?,
    val inActiveMessage: String?,
    val inActiveColor: String?,
    val ctaText: String?,
    var payableAmount: Long?,
    val chargeAdjustment: Long?
) : Serializable {
    /**
     *  Returns a copy of this message with the given payable amount.
     */
    fun withPayableAmount(payableAmount: Long?): PaymentModeMessage {
        // Builds a new instance, leaving this one's payableAmount unchanged; every other field is
        // carried over as is.
        return PaymentModeMessage(
            this.type,
            this.label,
            this.selected,
            this.activeMessage,
            this.activeColor,
            this.inActiveMessage,
            this.inActiveColor,
            this.ctaText,
            payableAmount,
            this.chargeAdjustment
        )
    }
}
