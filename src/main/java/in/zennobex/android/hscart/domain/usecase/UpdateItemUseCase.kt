/*
 * Sends the item id and params map together, unchanged, to the repository's item update call.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class UpdateItemUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(itemId: String, params: Map<String, String>) = cartRepository.updateCartItem(itemId, params)
}
