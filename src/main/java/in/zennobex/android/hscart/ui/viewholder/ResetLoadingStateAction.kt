package `in`.zennobex.android.hscart.ui.viewholder

import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.helper.CartAction

/**
 * If the product is still loading (state 3), passes -1 to the view holder.
 * Otherwise resets the loading state to -1 and notifies the listener:
 * with a remove action when the action state is 4, else with a quantity change.
 */
class ResetLoadingStateAction(
        private val product: CartProduct,
        private val viewHolder: CartItemViewHolder,
) : () -> Unit {
    override fun invoke(): Unit = with(viewHolder) {
        // State 3 means still loading, so loadingState and the listener are left untouched.
        if (product.loadingState == 3) {
            emitEvent(-1)
        } else {
            product.loadingState = -1
            // Action state 4 turns the reset into a removal of itemToRemove(); any other state
            // reports a quantity change.
            if (product.actionItemState != 4) {
                listener(CartAction.QuantityChanged)
            } else {
                listener(CartAction.RemoveItem(bindingAdapterPosition))
            }
        }
    }
}
