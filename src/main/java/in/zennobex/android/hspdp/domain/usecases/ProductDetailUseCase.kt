/*
 * Exposes the repository's product detail lookup as a suspend call made directly with an offer id.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.hspdp.data.repository.ProductRepository

class ProductDetailUseCase(
    private val productRepository: ProductRepository
) {

    suspend operator fun invoke(offerId: String) = productRepository.getProductDetail(offerId)
}
