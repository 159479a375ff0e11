/*
 * Forwards the params map to the repository's updateToHigherSku; the operator invoke lets callers
 * call the instance directly.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class UpdateToHigherSkuUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(params: Map<String, String>) = cartRepository.updateToHigherSku(params)
}
