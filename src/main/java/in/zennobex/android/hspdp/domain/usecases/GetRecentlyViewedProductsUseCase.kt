/*
 * Wraps the repository's recently viewed lookup behind an invoke operator, so callers run it like
 * a function inside a coroutine.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.hspdp.data.repository.ProductRepository

class GetRecentlyViewedProductsUseCase(
    private val productRepository: ProductRepository
) {

    /**
     * Passes the query straight through; the result type is whatever the repository returns.
     */
    suspend operator fun invoke(query: String) = productRepository.getRecentlyViewedProducts(query)
}
