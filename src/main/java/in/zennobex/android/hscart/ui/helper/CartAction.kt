/*
 * Sealed hierarchy of cart row events, so a when over a CartAction can be checked for
 * exhaustiveness. The data classes compare and hash by their fields, so two ChangeQuantity(2, 5)
 * values are equal. QuantityChanged is a single object that carries no data.
 */
package `in`.zennobex.android.hscart.ui.helper

import `in`.zennobex.android.hscart.domain.model.CartProduct

/**
 * What a cart row asks the cart screen to do; positions are adapter positions of the row.
 */
sealed class CartAction {
    data class ChangeQuantity(val updatedQuantity: Int, val position: Int) : CartAction()

    object QuantityChanged : CartAction()

    data class InitiateRemoveItem(val position: Int) : CartAction()

    data class RemoveItem(val position: Int) : CartAction()

    data class MoveToWishList(val position: Int) : CartAction()

    data class CloseOtherItems(val currentSelectedPosition: Int) : CartAction()

    data class ChangeLoadingState(val position: Int, val state: Int) : CartAction()

    data class HandleAlertClick(val product: CartProduct) : CartAction()

    data class NavigateToProduct(val position: Int) : CartAction()
}
