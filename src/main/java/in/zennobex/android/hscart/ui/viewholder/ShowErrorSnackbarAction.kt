/*
 * Ignores the throwable, animates the item's content layout back, and passes
 * ResetLoadingStateAction as the completion listener so the loading state is cleared afterwards.
 */
package `in`.zennobex.android.hscart.ui.viewholder

import `in`.zennobex.android.hscart.domain.model.CartProduct

class ShowErrorSnackbarAction(
        private val viewHolder: CartItemViewHolder,
        private val product: CartProduct,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?): Unit = with(viewHolder) {
        swipeHelper.animateReset(
                getContentContainer().contentLayout,
                completeListener = ResetLoadingStateAction(product, this),
        )
    }
}
