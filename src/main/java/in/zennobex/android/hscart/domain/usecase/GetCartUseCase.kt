/*
 * Forwards the params map unchanged to the repository's cart fetch and returns whatever it yields.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class GetCartUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(params: Map<String, String>) = cartRepository.getCart(params)
}
