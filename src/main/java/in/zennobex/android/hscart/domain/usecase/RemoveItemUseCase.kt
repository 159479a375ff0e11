/*
 * Passes the item id straight to the repository's removal call; nothing here checks the id first.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class RemoveItemUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(itemId: String) = cartRepository.removeCartItem(itemId)
}
