/*
 * Exposes the repository's product promo lookup as a suspend call made directly with a query
 * string.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.hspdp.data.repository.ProductRepository

class ProductPromosUseCase(
    private val productRepository: ProductRepository
) {

    suspend operator fun invoke(query: String) =
        productRepository.getProductPromos(query)
}
