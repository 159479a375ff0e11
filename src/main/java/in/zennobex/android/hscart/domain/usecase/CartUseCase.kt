package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

/**
 * The cart's change-to-higher-size call, as the cart view model holds it.
 */
class CartUseCase(private val cartRepository: CartRepository) {
    suspend fun updateToHigherSku(params: Map<String, String>) = cartRepository.updateToHigherSku(params)
}
