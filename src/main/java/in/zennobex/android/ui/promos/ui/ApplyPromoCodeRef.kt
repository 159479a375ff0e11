/*
 * Function object that forwards a code and optional position to applyPromoCode.
 */
package `in`.zennobex.android.ui.promos.ui

class ApplyPromoCodeRef(private val receiver: PromosActivity) : (String, Int?) -> Unit {
    override fun invoke(code: String, position: Int?) {
        receiver.applyPromoCode(code, position)
    }
}
