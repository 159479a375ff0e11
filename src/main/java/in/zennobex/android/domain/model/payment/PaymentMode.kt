/*
 * Groups four payment-mode string constants in a companion object; instances hold nothing.
 */
package `in`.zennobex.android.domain.model.payment

class PaymentMode {
    companion object {
        const val UPI = "UPI"
        const val PAYU = "PAYU"
        const val PAYPAL = "PAYPAL"
        const val CASH = "CASH"
    }
}
