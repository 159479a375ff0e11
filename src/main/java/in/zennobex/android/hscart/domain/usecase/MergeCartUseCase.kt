/*
 * Takes no input and returns the repository's merge result; callers invoke the instance like a
 * function.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class MergeCartUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke() = cartRepository.mergeUserCart()
}
