/*
 * Forwards the params map unchanged to the repository's move-to-wishlist call and returns its
 * result as is.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class CartMoveToWishlistUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(params: Map<String, String>) = cartRepository.moveToWishListFromCart(params)
}
