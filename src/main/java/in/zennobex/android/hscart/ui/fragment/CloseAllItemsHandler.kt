/*
 * A (Int) -> Unit function object: invoking it passes the Int straight to the given CartFragment's
 * postCartItemChanged.
 */
package `in`.zennobex.android.hscart.ui.fragment

class CloseAllItemsHandler(
    private val fragment: CartFragment
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.postCartItemChanged(value)
    }
}
