/*
 * Passes the params map unchanged to the repository's promo code removal and returns its result.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class RemovePromoCodeUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(params: Map<String, String>) = cartRepository.removePromoCode(params)
}
