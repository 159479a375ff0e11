/*
 * Hands the address id directly to the repository's selectAddress and returns its result
 * unchanged.
 */
package `in`.zennobex.android.hscart.domain.usecase

import `in`.zennobex.android.hscart.domain.repository.CartRepository

class SelectAddressUseCase(private val cartRepository: CartRepository) {
    suspend operator fun invoke(addressId: String) = cartRepository.selectAddress(addressId)
}
