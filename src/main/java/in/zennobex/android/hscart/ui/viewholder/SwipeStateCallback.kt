/*
 * Reacts to a cart row opening or closing its options for one bound product. An open with tracking
 * records a "Swipe" event and asks the cart to close other items. The product's itemState becomes
 * 5 on open and 6 on close, unless it is already 4.
 */
package `in`.zennobex.android.hscart.ui.viewholder

import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.helper.CartAction

class SwipeStateCallback(
    private val holder: CartItemViewHolder,
    private val product: CartProduct
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isOpen: Boolean, trackEvent: Boolean) {
        if (isOpen) {
            if (trackEvent) {
                holder.trackProductAction(product,"Swipe")
                holder.listener.invoke(CartAction.CloseOtherItems(holder.bindingAdapterPosition))
            }
            product.itemState.let {
                // A value of 4 is kept in both branches, while null or any other value is
                // overwritten.
                if (it?.equals(4) != true) product.itemState = 5
            }
        } else {
            product.itemState.let {
                if (it?.equals(4) != true) product.itemState= 6
            }
        }
    }
}
