/*
 * A (Int) -> Unit whose invoke forwards its argument to the held CartFragment's
 * postCartItemChanged, the same call CloseAllItemsHandler makes.
 */
package `in`.zennobex.android.hscart.ui.fragment

class CloseOtherItemsHandler(
    private val fragment: CartFragment
) : (Int) -> Unit {
    /**
     * The value is treated as an adapter position, and only that row is posted as changed.
     */
    override fun invoke(value: Int) {
        fragment.postCartItemChanged(value)
    }

}
