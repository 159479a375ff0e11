/*
 * A callback that tells the cart adapter the item at the captured position has changed.
 */
package `in`.zennobex.android.hscart.ui.fragment

class ProductRefreshAction(
    private val fragment: CartFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.cartProductsAdapter.notifyItemChanged(position)
    }
}
