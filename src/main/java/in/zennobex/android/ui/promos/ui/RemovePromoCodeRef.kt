/*
 * Function object that forwards a code and optional position to removePromoCode.
 */
package `in`.zennobex.android.ui.promos.ui

class RemovePromoCodeRef(private val receiver: PromosActivity) : (String, Int?) -> Unit {
    override fun invoke(code: String, position: Int?) {
        receiver.removePromoCode(code, position)
    }
}
