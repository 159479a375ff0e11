/*
 * Fetches recommendations for a query and parameter map from the repository and, on success,
 * stamps the payload with the current time before returning the same result object it received.
 * Every other result state reaches the caller exactly as the repository produced it.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.hspdp.data.repository.ProductRepository
import `in`.zennobex.android.hspdp.domain.model.recommendation.Recommendation

class GetProductRecommendationsUseCase(
    private val productRepository: ProductRepository
) {

    suspend operator fun invoke(
        query: String, params: Map<String, String>
    ): UiResult<Recommendation> {
        val result = productRepository.getProductRecommendations(
            query,
            params
        )
        // Only successful results are stamped; other states pass through unchanged. The safe call
        // skips stamping when the payload itself is null.
        if (result is UiResult.Success){
            // Mutates the returned object in place with wall-clock milliseconds.
            result.data?.timeStamp = System.currentTimeMillis()
        }
        return result
    }
}
