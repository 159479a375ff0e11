/*
 * Suspending wrapper that calls the repository's orderNow with no arguments, so it must run inside
 * a coroutine.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class OrderNowUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke() = cartRepository.orderNow()
}
